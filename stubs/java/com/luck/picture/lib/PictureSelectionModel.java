/* Stand-in for PictureSelector 2's option chain (com.luck.picture.lib.PictureSelectionModel): the options the picker honours, then forResult. */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/**
 * Keeps each option as an extra on an Intent for PictureSelectorActivity and starts that activity
 * in forResult.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        intent = new Intent(selector.activity, PictureSelectorActivity.class);
        if (camera) {
            intent.putExtra(PictureSelectorActivity.EXTRA_MODE, PictureConfig.SINGLE);
        }
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN, min);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SPAN, count);
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, mode);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        intent.putExtra(PictureSelectorActivity.EXTRA_THUMB, width);
        // The height is ignored here, unlike the library, which takes both numbers; the picker
        // uses this one width as both the cell height and the thumbnail load size.
        return this;
    }

    /** Preview, camera entry, zoom animation, crop, aspect ratio and rotation have no place in the plain picker. */
    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
