package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's "my location" provider hook (the AMap map SDK needs Android-only native
 * libraries): the map calls activate when its location layer is switched on and deactivate when it
 * is switched off; the provider hands fixes to the listener it was given.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** Takes the fixes for the map's location dot. */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
