package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's navigation engine (the AMap navigation SDK is not served on Maven Central and
 * needs Android-only native libraries and AMap's servers). It is ready at once: each listener added
 * is told onInitNaviSuccess. A driving route is calculated without a road network, straight from
 * the first start through the way points to the first end; its length is the sum of the
 * great-circle leg lengths in metres. Callbacks are posted to the main thread. No guidance is ever
 * given.
 */
public class AMapNavi {
    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapNaviPath naviPath;
    private int lastRouteId;

    private AMapNavi() {
    }

    /** The one engine, made on first use and again after destroy(). */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    /**
     * Starts a driving route calculation; false (and no callback) when a start or an end is
     * missing. The strategy cannot change a straight-line route.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1);
            NaviLatLng b = points.get(i);
            length += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
        }
        AMapNaviPath path = new AMapNaviPath((int) Math.round(length));
        int routeId = ++lastRouteId;
        mainHandler.post(() -> {
            naviPath = path;
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess(new int[]{routeId});
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult());
            }
        });
        return true;
    }

    /** The last route calculated, or null before the first one. */
    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /** Nothing to stop: this stand-in never starts guidance. */
    public void stopNavi() {
    }

    /** Drops the listeners and pending callbacks; the next getInstance makes a new engine. */
    public void destroy() {
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
