package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for a line placed on an AMap map (the AMap map SDK needs Android-only native
 * libraries): made by AMap.addPolyline into the map's list of lines; remove() takes it out again.
 */
public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> mapLines;

    public Polyline(PolylineOptions options, List<Polyline> mapLines) {
        this.options = options;
        this.mapLines = mapLines;
    }

    public void remove() {
        mapLines.remove(this);
    }
}
