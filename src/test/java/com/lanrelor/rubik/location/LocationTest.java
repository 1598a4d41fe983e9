/*
 * Robolectric tests follow the hospital guide screens: the home navigation item leads to the
 * hospital page, whose buttons open the map, surroundings, floor map and visit pages, and each of
 * those is also driven on its own. Tests read state straight from the screens and from the
 * BaiduMap object, and wait with await for work that finishes asynchronously.
 * AppConfig.offlineMode and the baidu.location system property are settings some tests change, so
 * resetSettings clears both after each test. The private helpers build the hospital intent for the
 * map screens and read marker icons and titles off the map's overlay list.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.location.model.HospitalLocationModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import test.AppTestCase;
import uk.co.senab.photoview.PhotoViewAttacher;
import zj.health.patient.activitys.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.lastParams;
import static test.Screens.list;
import static test.Screens.next;
import static test.Screens.rows;
import static test.Screens.started;
import static test.Screens.text;
import static test.Screens.title;
import static test.Screens.toast;

/** The hospital guide jobs, from the home screen's navigation item down, against the API and Baidu stand-ins. */
public class LocationTest extends AppTestCase {

    /**
     * Both settings are static or process-wide, so without this reset a test that sets them would
     * change what later tests in the same run see.
     */
    @After
    public void resetSettings() {
        AppConfig.offlineMode = false;
        System.clearProperty("baidu.location");
    }

    @Test
    public void homeNavigationOpensTheHospitalPageWithItsButtons() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.menu_item7).performClick();
        // With offlineMode off, the home item opens the web page version of the hospital detail.
        Intent detail = next(home, HospitalWebDetailActivity.class);

        HospitalWebDetailActivity activity = start(HospitalWebDetailActivity.class, detail);
        assertEquals("医院介绍", title(activity));
        WebView web = (WebView) activity.findViewById(R.id.webview);
        // The page URL carries the hospital id 1476, the same id the offline detail request sends.
        assertEquals("http://wap.health-portal.example/hospitalDetail.htm?hospitalId=1476", shadowOf(web).getLastLoadedUrl());
        // a link leaving the page opens outside the app
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.hnsrmyy.example/news"));
        // The outside link is handed to an ACTION_VIEW intent instead of loading in the web view.
        assertEquals(Intent.ACTION_VIEW, started(activity).getAction());

        activity.findViewById(R.id.hospital_detail_navigation).performClick();
        // The navigation button passes the hospital as a HospitalLocationModel extra named model,
        // with title, coordinates and city filled in.
        HospitalLocationModel model = next(activity, HospitalLocationActivity.class).getParcelableExtra("model");
        assertEquals("河南省人民医院", model.title);
        assertEquals(34.7733, model.latitude, 1e-9);
        assertEquals(113.6787, model.longitude, 1e-9);
        assertEquals("郑州", model.city);
        // The other three buttons open the surroundings, floor map and visit navigation screens in
        // turn.
        activity.findViewById(R.id.hospital_detail_navigation_perihery).performClick();
        next(activity, HospitalperiheryActivity.class);
        activity.findViewById(R.id.hospital_detail_floor_navigation).performClick();
        next(activity, HospitalViewActivity.class);
        activity.findViewById(R.id.hospital_detail_navigation_perihery_jzdh).performClick();
        next(activity, JZZNActivity.class);
    }

    @Test
    public void offlineDetailShowsTheServedHospital() throws Exception {
        // Offline, the same home item opens the native detail screen, which loads the hospital
        // through the api.hospital.detail call.
        AppConfig.offlineMode = true;
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.menu_item7).performClick();
        final HospitalDetailActivity activity = start(HospitalDetailActivity.class, next(home, HospitalDetailActivity.class));
        // The name field fills only after the request answers, so the test waits for it before
        // checking the fields.
        await(() -> text(activity, R.id.hospital_detail_name).length() > 0);
        assertEquals(1476, lastParams(server, "api.hospital.detail").getLong("id"));
        assertEquals("河南省人民医院", text(activity, R.id.hospital_detail_name));
        assertEquals("河南省郑州市金水区纬五路7号", text(activity, R.id.hospital_detail_place));
        assertEquals("0371-65580014", text(activity, R.id.hospital_detail_phone));
        assertEquals("http://www.hnsrmyy.example", text(activity, R.id.hospital_detail_web));
        assertTrue(text(activity, R.id.hospital_detail_descrip).contains("三级甲等医院"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hospital_detail_scroll).getVisibility());
        activity.findViewById(R.id.hospital_detail_navigation).performClick();
        next(activity, HospitalLocationActivity.class);
    }

    @Test
    public void mapPlansWalkingDrivingAndTransitRoutesFromTheUsersPosition() throws Exception {
        final HospitalLocationActivity activity = start(HospitalLocationActivity.class, hospital());
        assertEquals("来院导航", title(activity));
        BaiduMap map = activity.baiduMap;
        // Before any route the map is centered on the hospital at zoom 16 with a single marker,
        // the hospital icon.
        assertEquals(16f, map.zoom, 0);
        assertEquals(34.7733, map.target.latitude, 1e-9);
        assertEquals(Arrays.asList(R.drawable.ico_baidu_hospital), icons(map));
        // The user's position arrives asynchronously, so the test waits for userLatitude to leave
        // 0 before checking it.
        await(() -> activity.userLatitude != 0);
        assertEquals(34.7530, activity.userLatitude, 1e-9);
        // the user's position shows on the map
        assertEquals(34.7530, map.locationData.latitude, 1e-9);
        assertEquals(113.6650, map.locationData.longitude, 1e-9);

        activity.findViewById(R.id.hospital_navigation_walk).performClick();
        await(() -> activity.routeLine != null);
        // A walking route disables the walk button, swaps the hospital marker for start and end
        // icons, and draws a polyline whose first point is the user and second the hospital.
        assertFalse(activity.findViewById(R.id.hospital_navigation_walk).isEnabled());
        assertEquals(Arrays.asList(R.drawable.icon_st, R.drawable.icon_en), icons(map));
        Polyline line = (Polyline) map.overlays.get(0);
        assertEquals(34.7530, line.points.get(0).latitude, 1e-9);
        assertEquals(34.7733, line.points.get(1).latitude, 1e-9);

        // routeLine is cleared before each new mode so the following wait catches the new route
        // and not the one already drawn.
        activity.routeLine = null;
        activity.findViewById(R.id.hospital_navigation_driver).performClick();
        await(() -> activity.routeLine != null);
        // Choosing driving enables the walk button again.
        assertTrue(activity.findViewById(R.id.hospital_navigation_walk).isEnabled());
        activity.routeLine = null;
        activity.findViewById(R.id.hospital_navigation_bus).performClick();
        await(() -> activity.routeLine != null);
    }

    @Test
    public void withoutAPositionNoRouteIsFoundAndTheMessagesShow() throws Exception {
        // With baidu.location set to "0,0" the test expects no route: both searches show their
        // no-result message, routeLine stays null and only the hospital marker remains.
        System.setProperty("baidu.location", "0,0");
        final HospitalLocationActivity activity = start(HospitalLocationActivity.class, hospital());
        // Waiting for locationData means the clicks below come after the screen has stored its
        // location data.
        await(() -> activity.locationData != null);
        activity.findViewById(R.id.hospital_navigation_walk).performClick();
        await("抱歉，未找到结果");
        activity.findViewById(R.id.hospital_navigation_bus).performClick();
        await("抱歉，未找到公交路线");
        assertNull(activity.routeLine);
        assertEquals(Arrays.asList(R.drawable.ico_baidu_hospital), icons(activity.baiduMap));
    }

    @Test
    public void surroundingsShowACategoryAsMarkersAndRowsAndARowPlansTheRoute() throws Exception {
        final HospitalperiheryActivity activity = start(HospitalperiheryActivity.class, hospital());
        assertEquals("医院周边", title(activity));
        activity.findViewById(R.id.hospital_perihery_medicine_store).performClick();
        // a second category while the first loads is refused
        activity.findViewById(R.id.hospital_perihery_hotel).performClick();
        // The refused click shows the loading text as a toast, and only the first category goes on
        // to load.
        assertEquals(activity.getString(R.string.dialog_loading_text), toast());

        await(() -> rows(list(activity)).size() == 3);
        AdapterView<?> list = list(activity);
        // The Z009005 request sends the category flag, 1 for pharmacies here, and the hospital's
        // coordinates rather than the user's.
        JSONObject params = lastParams(server, "Z009005");
        assertEquals(1, params.getInt("flag"));
        assertEquals(34.7733, params.getDouble("latitude"), 1e-9);
        assertEquals(113.6787, params.getDouble("longitude"), 1e-9);
        // Each row combines name, distance in metres and address.
        assertEquals(Arrays.asList("大参林药房(纬五路店) 距离185米 纬五路与经三路交叉口",
                "张仲景大药房(经三路店) 距离458米 经三路32号", "国药控股大药房(花园路店) 距离1355米 花园路56号"), rows(list));
        // Map markers carry the same names in the same order as the rows.
        assertEquals(Arrays.asList("大参林药房(纬五路店)", "张仲景大药房(经三路店)", "国药控股大药房(花园路店)"), titles(activity.baiduMap));
        // a marker shows its name
        activity.baiduMap.markerClickListener.onMarkerClick(marker(activity.baiduMap, "张仲景大药房(经三路店)"));
        assertEquals("张仲景大药房(经三路店)", toast());

        // Waiting until loading clears keeps the next category from being refused like the hotel
        // click above.
        await(() -> !activity.loading);
        activity.findViewById(R.id.hospital_perihery_station).performClick();
        // Size alone would already match the three pharmacy rows, so the wait also checks the
        // first row to see the stations have replaced them.
        await(() -> rows(list).size() == 3 && rows(list).get(0).startsWith("省人民医院(公交站)"));
        // Bus stations use flag 4.
        assertEquals(4, lastParams(server, "Z009005").getInt("flag"));
        assertEquals(Arrays.asList("省人民医院(公交站) 距离93米 纬五路经二路口", "黄河路经三路(公交站) 距离674米 黄河路经三路口",
                "郑州火车站 距离2581米 二七区二马路82号"), rows(list));

        // the list is opened from the header; a row plans the route to that place
        activity.findViewById(R.id.header_right_small).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sliding_layer).getVisibility());
        // Clicking position 1 picks the second station; its coordinates go to the map screen and
        // the sliding layer closes again.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        HospitalLocationModel model = next(activity, HospitalLocationActivity.class).getParcelableExtra("model");
        assertEquals(34.7790, model.latitude, 1e-9);
        assertEquals(113.6812, model.longitude, 1e-9);
        assertEquals(View.GONE, activity.findViewById(R.id.sliding_layer).getVisibility());
    }

    @Test
    public void floorMapAreaListsItsDepartments() throws Exception {
        HospitalViewActivity view = start(HospitalViewActivity.class);
        assertEquals("院内导航", title(view));
        // The tap listener is read off the PhotoViewAttacher installed as the image view's touch
        // listener, so taps can be sent as fractions of the image from 0 to 1.
        PhotoViewAttacher.OnPhotoTapListener tap = ((PhotoViewAttacher) shadowOf(view.imageView).getOnTouchListener()).getOnPhotoTapListener();
        // the map is 600x400; the areas are drawn at half that size: 门诊楼 is (20,20)-(140,90)
        tap.onPhotoTap(view.imageView, 0.95f, 0.95f);
        // The tap at 0.95, 0.95 lands at (570,380) on the 600x400 map, or (285,190) at half size.
        // That is outside the rectangle of 门诊楼, and no screen starts.
        assertNull(shadowOf(view).getNextStartedActivity());
        // 80/300 by 55/200 lands at (160,110) full size, (80,55) at half size, inside
        // (20,20)-(140,90). The floor list of 门诊楼 therefore opens with area id 1 and the name in
        // the keywrod extra.
        tap.onPhotoTap(view.imageView, 80 / 300f, 55 / 200f);
        Intent floors = next(view, FloorListActivity.class);
        assertEquals(1, floors.getIntExtra("id", 0));
        assertEquals("门诊楼", floors.getStringExtra("keywrod"));

        final FloorListActivity activity = start(FloorListActivity.class, floors);
        assertEquals("门诊楼", title(activity));
        // Twelve rows mix floor headings such as 1F with the departments on that floor; the
        // F001001 request sends the area id.
        await(() -> rows(list(activity)).size() == 12);
        assertEquals(1, lastParams(server, "F001001").getInt("id"));
        assertEquals(Arrays.asList("1F", "挂号收费处", "门诊药房", "导医服务台", "1.5F", "便民服务中心", "2F", "心血管内科", "神经内科",
                "3F", "消化内科", "呼吸内科"), rows(list(activity)));
    }

    @Test
    public void departmentSearchFromTheFloorMapFindsDepartmentsByName() throws Exception {
        HospitalViewActivity view = start(HospitalViewActivity.class);
        // The floor map's header button opens the same list screen in department search mode.
        view.findViewById(R.id.header_right_small).performClick();
        Intent search = next(view, FloorListActivity.class);
        final FloorListActivity activity = start(FloorListActivity.class, search);
        assertEquals("科室搜索", title(activity));
        EditText box = (EditText) activity.findViewById(R.id.search_edit);
        assertEquals("请输入科室名称", box.getHint().toString());

        // blanks are no keyword
        box.setText("  ");
        activity.findViewById(R.id.search_button).performClick();
        assertEquals(activity.getString(R.string.search_empty_toast), toast());

        box.setText("心血管");
        activity.findViewById(R.id.search_button).performClick();
        // Results group departments under their building, each department row prefixed by its
        // floor; the keyword goes to F001002 as faculty_name.
        await(() -> rows(list(activity)).size() == 4);
        AdapterView<?> list = list(activity);
        assertEquals("心血管", lastParams(server, "F001002").getString("faculty_name"));
        assertEquals(Arrays.asList("门诊楼", "2F   心血管内科", "病房楼", "5F   心血管内科病区"), rows(list));

        box.setText("急诊");
        activity.findViewById(R.id.search_button).performClick();
        // The earlier result also had four rows, so the wait checks the first row too.
        await(() -> rows(list).size() == 4 && rows(list).get(0).equals("急诊楼"));
        assertEquals(Arrays.asList("急诊楼", "1F   急诊内科", "1F   急诊外科", "2F   急诊重症监护室"), rows(list));
    }

    @Test
    public void visitNavigationPageAndFloorPhotosShowTheirContent() throws Exception {
        JZZNActivity page = start(JZZNActivity.class);
        assertEquals("就诊导航", title(page));
        assertEquals("http://portal.example:8000/api/jzdh.htm", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // After the page URL is loaded, the loading indicator is expected to be hidden.
        assertEquals(View.GONE, page.findViewById(R.id.webview_loading).getVisibility());

        // The position extra picks which floor image is shown; position 2 expects drawable d2.
        HospitalViewShowImgActivity photos = start(HospitalViewShowImgActivity.class, new Intent().putExtra("position", 2));
        assertEquals("院内导航", title(photos));
        ImageView image = (ImageView) photos.findViewById(R.id.iv_hospital_floor);
        assertEquals(R.drawable.d2, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** the intent the hospital page gives to the map screens */
    private static Intent hospital() {
        // Fills the coordinates, title and address the map screens read; city is left unset.
        HospitalLocationModel model = new HospitalLocationModel();
        model.latitude = 34.7733;
        model.longitude = 113.6787;
        model.title = "河南省人民医院";
        model.address = "郑州";
        return new Intent().putExtra("model", model);
    }

    private static List<Integer> icons(BaiduMap map) {
        // Collects marker icon resource ids in overlay order, skipping polylines and other
        // overlays, so tests can check which markers the map shows.
        List<Integer> icons = new ArrayList<Integer>();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                icons.add(((Marker) overlay).icon.resourceId);
            }
        }
        return icons;
    }

    private static List<String> titles(BaiduMap map) {
        // Markers without a title are skipped, so only named places are returned.
        List<String> titles = new ArrayList<String>();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).getTitle() != null) {
                titles.add(((Marker) overlay).getTitle());
            }
        }
        return titles;
    }

    private static Marker marker(BaiduMap map, String title) {
        // Returns the first marker whose title matches exactly. A missing title raises an
        // AssertionError that names it, instead of leaving a null to fail later.
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && title.equals(((Marker) overlay).getTitle())) {
                return (Marker) overlay;
            }
        }
        throw new AssertionError(title + " not on the map");
    }
}
