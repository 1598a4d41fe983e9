/*
 * Stand-in for com.baidu.mapapi.search.route.RoutePlanSearch (Baidu search SDK, not available): plans a route
 * between the two points it is given as a straight line, and answers through the listener on the main thread,
 * as the SDK does after its network round trip.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public final class RoutePlanSearch {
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
        result.routeLines = plan(result, option.from, option.to);
        return handler.post(new Runnable() {
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        result.routeLines = plan(result, option.from, option.to);
        return handler.post(new Runnable() {
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        result.routeLines = plan(result, option.from, option.to);
        return handler.post(new Runnable() {
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
    }

    /** releases the search: an answer not yet given is dropped */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** the one straight route from one point to the other, or the error on the result */
    private static List<RouteLine> plan(SearchResult result, PlanNode from, PlanNode to) {
        if (!covered(from.location) || !covered(to.location)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return null;
        }
        return Collections.singletonList(new RouteLine(new RouteNode(from.location), new RouteNode(to.location)));
    }

    /** the service covers China only: a point outside it (or the 0,0 of no position) has no route */
    private static boolean covered(LatLng point) {
        return point.latitude > 3 && point.latitude < 54 && point.longitude > 73 && point.longitude < 136;
    }
}
