/* Stand-in for PictureSelector 2's media kinds (com.luck.picture.lib.config.PictureMimeType): only images are offered. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
