package com.luck.picture.lib.config;

/**
 * Stand-in for the media kinds of PictureSelector (its releases on Maven Central are built on
 * androidx, not the support library, and open the device's gallery and camera).
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images. */
    public static int ofImage() {
        return 1;
    }
}
