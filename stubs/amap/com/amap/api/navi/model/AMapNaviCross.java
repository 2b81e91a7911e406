package com.amap.api.navi.model;

/**
 * Stand-in for the AMap navigation type that describes a junction close-up picture. The AMap
 * navigation SDK is not served on Maven Central and needs Android-only native libraries and
 * AMap's servers; this stand-in never navigates, so this is only the type AMapNaviListener names
 * and it carries nothing.
 */
public class AMapNaviCross {
}
