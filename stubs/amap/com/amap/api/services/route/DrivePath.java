package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for an AMap driving route (the AMap search SDK needs AMap's servers): its legs and its
 * length in metres.
 */
public class DrivePath {
    private final List<DriveStep> steps;
    private final float distance;

    DrivePath(List<DriveStep> steps, float distance) {
        this.steps = steps;
        this.distance = distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }
}
