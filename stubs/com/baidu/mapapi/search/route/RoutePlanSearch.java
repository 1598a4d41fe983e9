/*
 * Stand-in for com.baidu.mapapi.search.route.RoutePlanSearch (Baidu search SDK, not available): plans a route
 * between the two points it is given as a straight line, its length, and a time from the mode's speed, and
 * answers through the listener on the main thread, as the SDK does after its network round trip.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public final class RoutePlanSearch {
    /** speeds in metres per second */
    static final double WALKING_SPEED = 5000 / 3600.0;
    static final double TRANSIT_SPEED = 20000 / 3600.0;
    static final double DRIVING_SPEED = 40000 / 3600.0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        result.routeLines = plan(result, option.from, option.to, WALKING_SPEED);
        return answer(new Runnable() {
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        result.routeLines = plan(result, option.from, option.to, DRIVING_SPEED);
        return answer(new Runnable() {
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        if (TextUtils.isEmpty(option.city)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.routeLines = plan(result, option.from, option.to, TRANSIT_SPEED);
        }
        return answer(new Runnable() {
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
    }

    private boolean answer(Runnable call) {
        if (listener == null) {
            return false;
        }
        return handler.post(call);
    }

    /** the one straight route from one point to the other, or the error on the result */
    private static List<RouteLine> plan(SearchResult result, PlanNode from, PlanNode to, double speed) {
        if (from == null || to == null || !covered(from.location) || !covered(to.location)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return null;
        }
        int distance = (int) Math.round(distance(from.location, to.location));
        if (distance < 10) {
            result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            return null;
        }
        int duration = (int) Math.round(distance / speed);
        return Collections.singletonList(new RouteLine(new RouteNode(from.location), new RouteNode(to.location), distance, duration));
    }

    /** the service covers China only: a point outside it (or the 0,0 of no position) has no route */
    private static boolean covered(LatLng point) {
        return point != null && point.latitude > 3 && point.latitude < 54 && point.longitude > 73 && point.longitude < 136;
    }

    /** great-circle distance in metres */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
