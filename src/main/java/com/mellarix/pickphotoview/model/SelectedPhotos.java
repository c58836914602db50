/*
 * Keeps the list of selected photo paths in static state shared by the whole process; the single
 * instance carries no data of its own.
 */
package com.mellarix.pickphotoview.model;

import java.util.ArrayList;

public class SelectedPhotos {

    private static ArrayList<String> selectedPaths = null;
    private static SelectedPhotos instance = new SelectedPhotos();

    public static SelectedPhotos getInstance() {
        return instance;
    }

    public static SelectedPhotos
    reset() {
        selectedPaths = null;
        instance = new SelectedPhotos();
        return instance;
    }

    public static ArrayList<String> getSelectedPaths() {
        // When no list is set, each call returns a new empty list that is not stored, so adding to
        // it records nothing; setSelectedPaths must be called to keep a list.
        if (selectedPaths == null) return new ArrayList<>();
        return selectedPaths;
    }

    public static void setSelectedPaths(ArrayList<String> paths) {
        selectedPaths = paths;
    }

}
