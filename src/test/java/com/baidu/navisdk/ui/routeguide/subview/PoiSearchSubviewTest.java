/*
 * Robolectric tests of PoiSearchSubview inside a plain FrameLayout. Each test sets the map centre
 * through MapStatusController, clicks a category tile and waits for the subview's searchReady
 * flag. It then checks the PoiSearchModel held by NaviDataEngine. The first test follows a
 * category search, choosing one result, adding it as a via point and a wider second category. The
 * second covers a place with no results and the offline path, where a toast appears and no search
 * starts.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.navisdk.ui.routeguide.control.MapStatusController;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.control.ViaPointManager;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.text;
import static test.Screens.toast;

/** The POI search subview of the navigation SDK on its stand-ins: a category searched around the map's centre. */
public class PoiSearchSubviewTest extends AppTestCase {

    @Test
    public void categorySearchFindsThePoisAroundAndOneIsAddedAsViaPoint() throws Exception {
        Activity activity = start(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The two stations asserted below are expected around this centre.
        centreMapOn(113.6787, 34.7733);
        final PoiSearchSubview subview = new PoiSearchSubview(activity, container, null);

        // the first category (catalog 0x11, filling stations) within 5 km
        container.findViewById(R.id.category_lay0).performClick();
        // Right after the click the controller holds the waiting tip; it is expected to be cleared
        // once the search finishes.
        assertEquals(activity.getString(R.string.umeng_common_start_patch_notification), RouteGuideController.a().waitingTip);
        await(() -> subview.searchReady);
        // Both results, in this order, are expected in the engine's model.
        assertEquals(Arrays.asList("中石化加油站(纬五路)", "中石油加油站(经三路)"), names(model().getPoiList()));
        // The searcher's bkgCache is expected to hold one entry per result found.
        assertEquals(2, BNPoiSearcher.getInstance().bkgCache.size());
        assertNull(RouteGuideController.a().waitingTip);
        // The body button is expected to become clickable once results exist.
        assertTrue(subview.bodyButton.isClickable());

        // one chosen: its detail shows and the map moves to it; the detail adds it to the route
        subview.selectPoi(1);
        // Index 1 is the second result, so the detail layout shows that station's name.
        assertEquals(View.VISIBLE, container.findViewById(R.id.poi_detail_lay).getVisibility());
        assertEquals("中石油加油站(经三路)", text(container.findViewById(R.id.poi_name)));
        // The map centre X must equal the MCx that LL2MC gives for that station's position, which
        // shows the map moved to it.
        assertEquals(JNITools.LL2MC(113.6845, 34.7671).getInt("MCx"), MapStatusController.b().k()._CenterPtX);
        // The count is taken before the tap, so the assertion depends only on this one addition.
        int via = ViaPointManager.a().viaPoints.size();
        container.findViewById(R.id.poi_detail_lay).performClick();
        assertEquals(via + 1, ViaPointManager.a().viaPoints.size());

        // the fourth category (catalog 0x14, service areas) within 60 km from its first tap
        centreMapOn(113.6787, 34.7733);
        container.findViewById(R.id.category_lay3).performClick();
        // Waits until the model holds exactly this one result.
        await(() -> names(model().getPoiList()).equals(Arrays.asList("郑州服务区")));
        GeoPoint found = model().getPoiList().get(0).mViewPoint;
        float[] metres = new float[1];
        // distanceBetween takes latitude before longitude, unlike centreMapOn, and writes the
        // distance into metres[0].
        Location.distanceBetween(34.7733, 113.6787, found.getLatitudeE6() / 100000.0, found.getLongitudeE6() / 100000.0, metres);
        // Farther than the first category's 5 km yet nearer than this one's 60 km, so the wider
        // radius must have been used.
        assertTrue(metres[0] > 5000 && metres[0] < 60000);
        subview.release();
    }

    @Test
    public void searchWithNothingAroundEmptiesTheLayerAndOfflineNothingIsSearched() throws Exception {
        Activity activity = start(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // A centre where this category is expected to find nothing.
        centreMapOn(116.3975, 39.9087);
        final PoiSearchSubview subview = new PoiSearchSubview(activity, container, null);

        container.findViewById(R.id.category_lay1).performClick();
        await(() -> subview.searchReady);
        assertTrue(model().getPoiList().isEmpty());
        // No results also leave bkgCache empty.
        assertTrue(BNPoiSearcher.getInstance().bkgCache.isEmpty());
        // Released before a second subview is built in the same container.
        subview.release();

        // offline, the online search is not started
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device appears offline to code that asks ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final PoiSearchSubview offline = new PoiSearchSubview(activity, container, null);
        container.findViewById(R.id.category_lay0).performClick();
        // Checked right after the click, before the looper runs, so the toast must be shown during
        // the click itself.
        assertEquals(activity.getString(R.string.umeng_common_start_download_notification), toast());
        // Unlike the online case, no waiting tip is set.
        assertNull(RouteGuideController.a().waitingTip);
        // Runs every pending main-looper task, so a queued search would have finished before the
        // check below.
        shadowOf(Looper.getMainLooper()).idle();
        // Still false, because no search ran.
        assertFalse(offline.searchReady);
        offline.release();
    }

    /**
     * Converts the position with LL2MC, writes the MCx and MCy values and zoom level 18 into the
     * controller's current MapStatus, and applies it with 0 as the second argument.
     */
    private static void centreMapOn(double longitude, double latitude) {
        MapStatus status = MapStatusController.b().k();
        Bundle mc = JNITools.LL2MC(longitude, latitude);
        status._CenterPtX = mc.getInt("MCx");
        status._CenterPtY = mc.getInt("MCy");
        status._Level = 18;
        MapStatusController.b().a(status, 0);
    }

    /**
     * The cast requires the engine to hold a PoiSearchModel under this name.
     */
    private static PoiSearchModel model() {
        return (PoiSearchModel) NaviDataEngine.getInstance().getModel("PoiSearchModel");
    }

    /**
     * Keeps the results' order so whole lists can be compared with Arrays.asList.
     */
    private static List<String> names(List<SearchPoi> pois) {
        List<String> names = new ArrayList<String>();
        for (SearchPoi poi : pois) {
            names.add(poi.mName);
        }
        return names;
    }
}
