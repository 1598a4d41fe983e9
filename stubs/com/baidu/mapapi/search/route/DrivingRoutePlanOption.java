/* Stand-in for com.baidu.mapapi.search.route.DrivingRoutePlanOption (Baidu search SDK, not available): the two ends of a driving route. */
package com.baidu.mapapi.search.route;

public final class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
