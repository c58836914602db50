/*
 * Stand-in for pickphotoview's builder (com.mellarix.pickphotoview, obfuscated as b_2.a_2), which no registry here
 * serves. a() opens PickPhotoActivity (the plain folder picker of the PictureSelector stand-in) for the result code
 * REQUEST_CODE; the picked paths end in model.SelectedPhotos. Setters under the names PhotoPickerConfig calls.
 */
package com.mellarix.pickphotoview.b_2;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.mellarix.pickphotoview.PickPhotoActivity;

public class a_2 {
    public static final int REQUEST_CODE = 0x5043;
    private final Activity activity;
    private int spanCount = 4;
    private int maxCount = 9;
    private boolean showCamera;
    private boolean showGif;
    private String toolbarColor, toolbarTextColor, statusBarColor, selectColor;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** Pictures per row. */
    public a_2 a(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    /** Most pictures to pick. */
    public a_2 b(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public a_2 a(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public a_2 c(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    public a_2 a(String toolbarTextColor) {
        this.toolbarTextColor = toolbarTextColor;
        return this;
    }

    public a_2 b(String toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    public a_2 c(String statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public a_2 d(String selectColor) {
        this.selectColor = selectColor;
        return this;
    }

    /** Opens the picker. */
    public void a() {
        Intent intent = new Intent(activity, PickPhotoActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_SPAN, spanCount)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, maxCount)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureConfig.MULTIPLE);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
