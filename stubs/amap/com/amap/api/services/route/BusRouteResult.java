package com.amap.api.services.route;

/**
 * Stand-in for AMap's bus route answer (the AMap search SDK needs AMap's servers): only the type
 * RouteSearch.OnRouteSearchListener names; this stand-in never plans bus routes.
 */
public class BusRouteResult {
}
