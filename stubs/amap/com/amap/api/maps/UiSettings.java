package com.amap.api.maps;

/**
 * Stand-in for AMap's on-map controls switches (the AMap map SDK needs Android-only native
 * libraries): keeps what the caller switches; no control is drawn.
 */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
