/*
 * Stand-in for pickphotoview's entry (com.mellarix.pickphotoview.PickPhotoView and its Builder), which no registry
 * here serves. The builder's start() opens PickPhotoActivity (the plain folder picker of the PictureSelector stand-in)
 * for the result code REQUEST_CODE; the picked paths end in model.SelectedPhotos.
 */
package com.mellarix.pickphotoview;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;

public class PickPhotoView {

    public static class Builder {
        public static final int REQUEST_CODE = 0x5043;
        private final Activity activity;
        private int spanCount = 4;
        private int maxCount = 9;
        private boolean showCamera;
        private boolean showGif;
        private String toolbarColor, toolbarTextColor, statusBarColor, selectColor;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Pictures per row. */
        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /** Most pictures to pick. */
        public Builder setPickPhotoSize(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public Builder setToolbarTextColor(String toolbarTextColor) {
            this.toolbarTextColor = toolbarTextColor;
            return this;
        }

        public Builder setToolbarColor(String toolbarColor) {
            this.toolbarColor = toolbarColor;
            return this;
        }

        public Builder setStatusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setSelectIconColor(String selectColor) {
            this.selectColor = selectColor;
            return this;
        }

        /** Opens the picker. */
        public void start() {
            Intent intent = new Intent(activity, PickPhotoActivity.class)
                    .putExtra(PictureSelectorActivity.EXTRA_SPAN, spanCount)
                    .putExtra(PictureSelectorActivity.EXTRA_MAX, maxCount)
                    .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureConfig.MULTIPLE);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
