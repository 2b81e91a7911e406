package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (its releases on Maven Central are built on androidx, not the
 * support library, and open the device's gallery and camera): a plain stand-in for the gallery and
 * the camera. {@code create(activity).openGallery(PictureMimeType.ofImage()).forResult(code)} (or
 * openCamera) opens nothing and returns, through the activity's onActivityResult, the image file
 * that the system property {@code picture.selector.file} names; no result when it is unset.
 */
public class PictureSelector {
    /** The result intent's extra holding the picked files. */
    static final String RESULT_KEY = "picture.selector.result";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    /** Requests made for the given activity; results go to its onActivityResult. */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picking from the gallery. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** Taking a photo with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The files picked, read from the result intent; empty when it holds none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable result = data.getSerializableExtra(RESULT_KEY);
            if (result instanceof List) {
                return (List<LocalMedia>) result;
            }
        }
        return new ArrayList<>();
    }
}
