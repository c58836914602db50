/*
 * Builds the shared photo-picker setup: a three-column grid with camera and GIFs, at most three
 * picks, and fixed bar and selection colours. The builder is returned unstarted, so callers can
 * still adjust it.
 */
package com.dorretro.vacation;

import android.app.Activity;

import com.mellarix.pickphotoview.PickPhotoView;

public class PhotoPickerConfig {

    // 图片选择器的通用配置
    public static PickPhotoView.Builder create(Activity activity){
        return new PickPhotoView.Builder(activity)
                .setSpanCount(3)
                .setShowCamera(true)
                .setPickPhotoSize(3)
                .setShowGif(true)
                .setToolbarColor("#e0000000")
                .setToolbarTextColor("#D8B44F")
                .setStatusBarColor("#000000")
                .setSelectIconColor("#00C07F");
    }
}
