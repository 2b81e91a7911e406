package com.amap.api.maps;

/**
 * Stand-in for an AMap camera move (the AMap map SDK needs Android-only native libraries): the
 * map draws nothing, so a move carries nothing for it to apply.
 */
public class CameraUpdate {

    CameraUpdate() {
    }
}
