package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * Stand-in for the file helpers of PictureSelector (its releases on Maven Central are built on
 * androidx, not the support library, and open the device's gallery and camera).
 */
public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * Deletes the picker's temporary files. The stand-in takes no photos and makes no crops, so
     * it has none: this does nothing.
     */
    public static void deleteCacheDirFile(Context context) {
    }
}
