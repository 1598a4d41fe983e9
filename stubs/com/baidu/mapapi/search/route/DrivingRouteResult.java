/* Stand-in for com.baidu.mapapi.search.route.DrivingRouteResult (Baidu search SDK, not available): the driving routes found. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public final class DrivingRouteResult extends SearchResult {
    List<RouteLine> routeLines;

    public List<RouteLine> getRouteLines() {
        return routeLines;
    }
}
