package com.amap.api.navi.model;

/**
 * Stand-in for the AMap navigation type that describes the statistics of driving without a route.
 * The AMap navigation SDK is not served on Maven Central and needs Android-only native libraries
 * and AMap's servers; this stand-in never navigates, so this is only the type AMapNaviListener
 * names and it carries nothing.
 */
public class AimLessModeStat {
}
