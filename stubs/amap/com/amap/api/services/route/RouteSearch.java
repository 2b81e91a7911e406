package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's route planning service (the AMap search SDK is not served on Maven Central and
 * needs AMap's servers). No road network is known here: a driving route runs straight from the
 * start through the pass-by points to the end, one step per leg; its distance is the sum of the
 * great-circle leg lengths. The answer is
 * posted to the listener on the main thread with result code {@link #SUCCESS}.
 */
public class RouteSearch {
    /** The result code of a route that was found. */
    private static final int SUCCESS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.fromAndTo.from);
        if (query.passedByPoints != null) {
            points.addAll(query.passedByPoints);
        }
        points.add(query.fromAndTo.to);

        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            steps.add(new DriveStep(new ArrayList<>(Arrays.asList(a, b))));
            distance += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
        }
        DriveRouteResult result = new DriveRouteResult(Collections.singletonList(new DrivePath(steps, distance)));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, SUCCESS);
            }
        });
    }

    /** Told when a route search of each kind answers; the int is the result code. */
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int resultCode);

        void onDriveRouteSearched(DriveRouteResult result, int resultCode);

        void onRideRouteSearched(RideRouteResult result, int resultCode);

        void onWalkRouteSearched(WalkRouteResult result, int resultCode);
    }

    /** Where a route starts and ends. */
    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * A driving route request: the ends, the driving mode, the points to pass by (may be null),
     * the areas to avoid (may be null) and a road to avoid (may be empty). Mode and avoidances
     * are kept but cannot change a straight-line route.
     */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }
}
