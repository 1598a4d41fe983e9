/* Stand-in for com.baidu.mapapi.search.route.OnGetRoutePlanResultListener (Baidu search SDK, not available): receives route plans. */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {

    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);
}
