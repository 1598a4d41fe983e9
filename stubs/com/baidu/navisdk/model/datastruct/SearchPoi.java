/* Stand-in for com.baidu.navisdk.model.datastruct.SearchPoi (Baidu navigation SDK, not available): a point of interest found by a search. */
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public final class SearchPoi {
    public String mName;
    public GeoPoint mViewPoint = new GeoPoint();
}
