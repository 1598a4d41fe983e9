/* Stand-in for com.baidu.mapapi.search.core.RouteLine (Baidu search SDK, not available): a planned route and its ends. */
package com.baidu.mapapi.search.core;

public class RouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;

    public RouteLine(RouteNode starting, RouteNode terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }
}
