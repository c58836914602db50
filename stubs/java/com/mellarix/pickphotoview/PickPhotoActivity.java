/* Part of the pickphotoview stand-in (com.mellarix.pickphotoview): the folder picker of the PictureSelector stand-in, putting the picked paths in model.SelectedPhotos. */
package com.mellarix.pickphotoview;

import com.luck.picture.lib.PictureSelectorActivity;
import com.mellarix.pickphotoview.model.SelectedPhotos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickPhotoActivity extends PictureSelectorActivity {

    @Override
    protected void deliver(List<File> picks) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : picks) {
            paths.add(file.getPath());
        }
        SelectedPhotos.setSelectedPaths(paths);
        super.deliver(picks);
    }
}
