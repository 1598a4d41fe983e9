/* Stand-in for com.baidu.navisdk.model.PoiSearchModel (Baidu navigation SDK, not available): the results of the last POI search. */
package com.baidu.navisdk.model;

import com.baidu.navisdk.model.datastruct.SearchPoi;

import java.util.ArrayList;

public final class PoiSearchModel {
    private ArrayList<SearchPoi> poiList;

    public ArrayList<SearchPoi> getPoiList() {
        return poiList;
    }

    public void setPoiList(ArrayList<SearchPoi> poiList) {
        this.poiList = poiList;
    }
}
