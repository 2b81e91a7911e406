package com.melbelia.veterantravel.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

/**
 * Starts the picture picker for one cropped image. The result comes back to the activity's
 * onActivityResult under the given request code, read with PictureSelector.obtainMultipleResult;
 * its first item's getCutPath is the cropped file.
 */
public class PictureUtils {

    /** Takes a photo with the camera, then lets the user crop it. */
    public static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .forResult(requestCode);
    }

    /** Picks a single image from the album, then lets the user crop it. */
    public static void openAluamOne(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .forResult(requestCode);
    }

    /** Deletes the picker's temporary files (photos taken, crops). */
    public static void clearCache(Context context) {
        PictureFileUtils.deleteCacheDirFile(context);
    }
}
