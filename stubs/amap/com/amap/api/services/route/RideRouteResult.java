package com.amap.api.services.route;

/**
 * Stand-in for AMap's cycling route answer (the AMap search SDK needs AMap's servers): only the type
 * RouteSearch.OnRouteSearchListener names; this stand-in never plans cycling routes.
 */
public class RideRouteResult {
}
