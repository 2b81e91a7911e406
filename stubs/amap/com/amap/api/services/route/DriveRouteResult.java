package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for AMap's driving route answer (the AMap search SDK needs AMap's servers): the routes
 * found, best first.
 */
public class DriveRouteResult {
    private final List<DrivePath> paths;

    DriveRouteResult(List<DrivePath> paths) {
        this.paths = paths;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
