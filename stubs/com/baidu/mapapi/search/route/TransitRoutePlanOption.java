/* Stand-in for com.baidu.mapapi.search.route.TransitRoutePlanOption (Baidu search SDK, not available): the two ends of a transit route (the city is not needed to draw the straight line). */
package com.baidu.mapapi.search.route;

public final class TransitRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public TransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public TransitRoutePlanOption city(String city) {
        return this;
    }
}
