package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for the picked-media entry of PictureSelector (its releases on Maven Central are built
 * on androidx, not the support library, and open the device's gallery and camera): one picked image
 * file. The stand-in does not crop, so the cropped path is the file's own path.
 */
public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return path;
    }
}
