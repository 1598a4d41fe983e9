/* Stand-in for com.baidu.mapapi.search.route.WalkingRouteResult (Baidu search SDK, not available): the walking routes found. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public final class WalkingRouteResult extends SearchResult {
    List<RouteLine> routeLines;

    public List<RouteLine> getRouteLines() {
        return routeLines;
    }
}
