package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (the AMap location SDK is not served on Maven Central and
 * needs Android-only native libraries and AMap's servers). No device is located: each
 * startLocation() posts ONE fix to the listener on the main thread (a start while a fix is still
 * pending adds no second one), with error code 0, made from these system properties:
 * <ul>
 * <li>{@code amap.location.latitude} (default 30.2741)</li>
 * <li>{@code amap.location.longitude} (default 120.1551)</li>
 * <li>{@code amap.location.province} (default 浙江省)</li>
 * <li>{@code amap.location.city} (default 杭州市)</li>
 * <li>{@code amap.location.address} (default 浙江省杭州市西湖区)</li>
 * <li>{@code amap.location.adcode} (default 330106)</li>
 * <li>{@code amap.location.poiname} (default: the address)</li>
 * </ul>
 * stopLocation() drops a pending fix; after onDestroy() nothing is delivered any more.
 */
public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliverFix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean pending;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (destroyed || pending) {
            return;
        }
        pending = true;
        mainHandler.post(deliver);
    }

    public void stopLocation() {
        pending = false;
        mainHandler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private void deliverFix() {
        pending = false;
        if (listener != null) {
            listener.onLocationChanged(currentFix());
        }
    }

    /** The fix described by the amap.location.* system properties. */
    private static AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("amap");
        fix.setLatitude(Double.parseDouble(System.getProperty("amap.location.latitude", "30.2741")));
        fix.setLongitude(Double.parseDouble(System.getProperty("amap.location.longitude", "120.1551")));
        fix.setTime(System.currentTimeMillis());
        String address = System.getProperty("amap.location.address", "浙江省杭州市西湖区");
        fix.setPlace(System.getProperty("amap.location.province", "浙江省"),
                System.getProperty("amap.location.city", "杭州市"),
                address,
                System.getProperty("amap.location.adcode", "330106"),
                System.getProperty("amap.location.poiname", address));
        return fix;
    }
}
