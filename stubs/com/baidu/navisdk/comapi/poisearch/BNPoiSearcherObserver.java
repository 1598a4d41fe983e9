/* Stand-in for com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver (Baidu navigation SDK, not available): told when a POI search ends. */
package com.baidu.navisdk.comapi.poisearch;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.model.datastruct.SearchPoi;

import java.util.ArrayList;

public interface BNPoiSearcherObserver {

    /** type 3 (search), code 258 (found) or 259 (failed), data a SearchArg */
    void update(BNSubject subject, int type, int code, Object data);

    class SearchArg {
        /** 0 offline, 1 online */
        public int mNetMode;
        public ArrayList<SearchPoi> mPoiList = new ArrayList<SearchPoi>();
    }
}
