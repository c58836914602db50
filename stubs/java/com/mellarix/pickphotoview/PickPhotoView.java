/*
 * Stand-in for pickphotoview's entry (com.mellarix.pickphotoview.PickPhotoView and its Builder), which no registry
 * here serves. The builder's start() opens PickPhotoActivity (the plain folder picker of the PictureSelector stand-in)
 * for the result code REQUEST_CODE; the picked paths end in model.SelectedPhotos. The folder picker has no camera,
 * GIF filter or colours, so those setters only chain.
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
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            return this;
        }

        public Builder setToolbarTextColor(String toolbarTextColor) {
            return this;
        }

        public Builder setToolbarColor(String toolbarColor) {
            return this;
        }

        public Builder setStatusBarColor(String statusBarColor) {
            return this;
        }

        public Builder setSelectIconColor(String selectColor) {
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
