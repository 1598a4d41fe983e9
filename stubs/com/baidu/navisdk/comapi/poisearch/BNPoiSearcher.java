/*
 * Stand-in for com.baidu.navisdk.comapi.poisearch.BNPoiSearcher (Baidu navigation SDK, not available): searches
 * the points of interest of a catalog inside a circle, from a small table of points in Zhengzhou, and answers
 * its observers on the main thread (type 3; 258 found, 259 failed) after putting the results in PoiSearchModel.
 * There is no offline data: only the online search (net mode 1) works. It also keeps the background layer's points.
 */
package com.baidu.navisdk.comapi.poisearch;

import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public final class BNPoiSearcher extends BNSubject {
    /** name, catalog, longitude and latitude x 100000 */
    static final Object[][] POIS = {
        {"中石化加油站(纬五路)", 0x11, 11368210, 3477520},
        {"中石油加油站(经三路)", 0x11, 11368450, 3476710},
        {"省人民医院停车场", 0x12, 11367850, 3477280},
        {"纬五路公共停车场", 0x12, 11367510, 3477390},
        {"经三路公厕", 0x13, 11368120, 3476980},
        {"郑州服务区", 0x14, 11372500, 3480400},
    };
    private static BNPoiSearcher instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BNPoiSearcherObserver> observers = new ArrayList<BNPoiSearcherObserver>();
    private int query;
    /** the points shown on the background layer */
    public final ArrayList<GeoPoint> bkgCache = new ArrayList<GeoPoint>();

    private BNPoiSearcher() {
    }

    public static synchronized BNPoiSearcher getInstance() {
        if (instance == null) {
            instance = new BNPoiSearcher();
        }
        return instance;
    }

    public void setObserver(BNPoiSearcherObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(BNPoiSearcherObserver observer) {
        observers.remove(observer);
    }

    /** whether the search engine of the net mode was made: 0 (offline data) no, 1 (online) yes */
    public boolean isCreateSuccess(int netMode) {
        return netMode == 1;
    }

    /** forgets the search under way: its answer is not delivered */
    public void cancelQuery() {
        query++;
    }

    /** starts the search (at most radiusLevel results when above 0) */
    public boolean asynSpaceSearchByCatalog(int catalog, SearchCircle circle, int radiusLevel, int netMode) {
        final BNPoiSearcherObserver.SearchArg arg = new BNPoiSearcherObserver.SearchArg();
        arg.mNetMode = netMode;
        final int code;
        if (!isCreateSuccess(netMode) || !circle.mCenter.isValid()) {
            code = 259;
        } else {
            code = 258;
            for (Object[] poi : POIS) {
                GeoPoint point = new GeoPoint((Integer) poi[2], (Integer) poi[3]);
                if ((Integer) poi[1] == catalog && distance(circle.mCenter, point) <= circle.mRadius
                        && (radiusLevel <= 0 || arg.mPoiList.size() < radiusLevel)) {
                    SearchPoi found = new SearchPoi();
                    found.mName = (String) poi[0];
                    found.mViewPoint = point;
                    arg.mPoiList.add(found);
                }
            }
        }
        final int current = ++query;
        handler.post(new Runnable() {
            public void run() {
                if (current != query) {
                    return;
                }
                if (code == 258) {
                    ((PoiSearchModel) NaviDataEngine.getInstance().getModel("PoiSearchModel")).setPoiList(arg.mPoiList);
                }
                for (BNPoiSearcherObserver observer : new ArrayList<BNPoiSearcherObserver>(observers)) {
                    observer.update(BNPoiSearcher.this, 3, code, arg);
                }
            }
        });
        return true;
    }

    public void updateBkgCache(ArrayList<GeoPoint> points, int category) {
        bkgCache.clear();
        bkgCache.addAll(points);
    }

    public void clearBkgCache() {
        bkgCache.clear();
    }

    /** metres between two points */
    static double distance(GeoPoint a, GeoPoint b) {
        double lat1 = Math.toRadians(a.getLatitudeE6() / 100000.0);
        double lat2 = Math.toRadians(b.getLatitudeE6() / 100000.0);
        double dLng = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 100000.0);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
