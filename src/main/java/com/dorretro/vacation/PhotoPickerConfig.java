package com.dorretro.vacation;

import android.app.Activity;

import com.mellarix.pickphotoview.b_2.a_2;

public class PhotoPickerConfig {

    // 图片选择器的通用配置
    public static a_2 create(Activity activity){
        // Each call builds a fresh picker for the given activity; the colours are hex strings,
        // some with a leading alpha byte.
        return new a_2(activity)
                .a(3)
                .a(true)
                .b(3)
                .c(true)
                .b("#e0000000")
                .a("#D8B44F")
                .c("#000000")
                .d("#00C07F");
    }
}
