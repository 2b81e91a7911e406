package com.luck.picture.lib.config;

/**
 * Stand-in for the settings constants of PictureSelector (its releases on Maven Central are built
 * on androidx, not the support library, and open the device's gallery and camera).
 */
public final class PictureConfig {
    /** Selection mode: one file. */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
