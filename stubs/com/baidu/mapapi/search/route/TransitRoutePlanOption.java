/* Stand-in for com.baidu.mapapi.search.route.TransitRoutePlanOption (Baidu search SDK, not available): the two ends and the city of a transit route. */
package com.baidu.mapapi.search.route;

public final class TransitRoutePlanOption {
    PlanNode from;
    PlanNode to;
    String city;

    public TransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public TransitRoutePlanOption city(String city) {
        this.city = city;
        return this;
    }
}
