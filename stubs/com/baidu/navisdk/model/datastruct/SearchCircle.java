/* Stand-in for com.baidu.navisdk.model.datastruct.SearchCircle (Baidu navigation SDK, not available): the area of a search, a centre and a radius in metres. */
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public final class SearchCircle {
    public GeoPoint mCenter;
    public int mRadius;

    public SearchCircle(GeoPoint center, int radius) {
        mCenter = center;
        mRadius = radius;
    }
}
