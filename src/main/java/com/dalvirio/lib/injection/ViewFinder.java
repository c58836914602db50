/*
 * Wraps one of four roots and searches it for views or preferences. Whichever constructor ran
 * decides which fields are set, and so which lookups can succeed.
 */
package com.dalvirio.lib.injection;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.view.View;

/**
 * 在View、Activity、PreferenceActivity或PreferenceGroup中查找视图和Preference
 */
public class ViewFinder {

    private View view;
    private Activity activity;
    private PreferenceActivity preferenceActivity;
    private PreferenceGroup preferenceGroup;

    public ViewFinder(View view) {
        this.view = view;
    }

    public ViewFinder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stored as both, so views and preferences can be found in the same activity.
     */
    public ViewFinder(PreferenceActivity preferenceActivity) {
        this.activity = preferenceActivity;
        this.preferenceActivity = preferenceActivity;
    }

    public ViewFinder(PreferenceGroup preferenceGroup) {
        this.preferenceGroup = preferenceGroup;
    }

    /**
     * A View root wins over an Activity; a finder built on a PreferenceGroup has neither and
     * returns null.
     */
    private View findViewById(int id) {
        if (view != null) {
            return view.findViewById(id);
        }
        return activity == null ? null : activity.findViewById(id);
    }

    /**
     * parentId为0时在整个视图中查找，否则只在该父视图内查找，父视图不存在时返回null
     */
    public View findViewById(int id, int parentId) {
        if (parentId == 0) {
            return findViewById(id);
        }
        // The parent is found from the root, then the target only among that parent's descendants.
        View parent = findViewById(parentId);
        return parent == null ? null : parent.findViewById(id);
    }

    public Preference findPreference(String key) {
        // The group wins over the activity; finders built on a View or a plain Activity return
        // null.
        if (preferenceGroup != null) {
            return preferenceGroup.findPreference(key);
        }
        return preferenceActivity == null ? null : preferenceActivity.findPreference(key);
    }

    public Context getContext() {
        if (view != null) {
            return view.getContext();
        }
        // Each constructor sets one root (the PreferenceActivity one sets activity as well), so
        // this picks the one in use.
        return activity != null ? activity : preferenceGroup.getContext();
    }
}
