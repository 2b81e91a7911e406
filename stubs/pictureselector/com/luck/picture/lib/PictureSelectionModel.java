package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Stand-in for a gallery or camera request of PictureSelector (its releases on Maven Central are
 * built on androidx, not the support library, and open the device's gallery and camera). No
 * gallery or camera opens: {@link #forResult} hands the activity the image file named by the system
 * property {@code picture.selector.file}, as if the user had picked or taken it.
 */
public class PictureSelectionModel {
    /** The system property naming the image file that is "picked". */
    static final String FILE_PROPERTY = "picture.selector.file";

    private final Activity activity;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /** How many files may be picked (PictureConfig.SINGLE); the stand-in always hands back one. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    /**
     * Whether the picked image is cropped; the stand-in does not crop, so the cropped path is the
     * file itself.
     */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    /**
     * Delivers the result, on the main thread after this call returns, to the activity's
     * onActivityResult with the request code, RESULT_OK and an intent that
     * {@link PictureSelector#obtainMultipleResult} reads. When the property is unset, no result
     * comes, as when the user backs out.
     */
    public void forResult(final int requestCode) {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return;
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(new File(path).getAbsolutePath()));
        final Intent data = new Intent();
        data.putExtra(PictureSelector.RESULT_KEY, picked);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(requestCode, data);
            }
        });
    }

    private void deliver(int requestCode, Intent data) {
        for (Class<?> type = activity.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                method.setAccessible(true);
                method.invoke(activity, requestCode, Activity.RESULT_OK, data);
                return;
            } catch (NoSuchMethodException e) {
                // Declared further up.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
