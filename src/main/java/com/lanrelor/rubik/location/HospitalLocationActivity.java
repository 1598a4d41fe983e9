/*
 * Shows a map centred on the hospital given by the intent's "model" extra, follows the user's
 * position and heading, and draws a bus, driving or walking route from the user to the hospital.
 * The location client's listener fills the user coordinates and locationData on each fix. The
 * button listener refuses to search until that first fix exists, and the sensor listener ignores
 * headings until then. A single RoutePlanSearch is created on the first button tap and reports to
 * routePlanListener, which replaces whatever is on the map with the first route found. onResume
 * and onPause start and stop the location updates and the sensor, and onDestroy releases the map
 * and the search.
 */
package com.lanrelor.rubik.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.model.HospitalLocationModel;

import zj.health.patient.BI;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

/**
 * 医院导航
 */
public class HospitalLocationActivity extends BaseActivity {
    /**
     * Parcelable hospital data; onCreate reads it from the intent after the restore call, so the
     * intent value replaces any restored one, and onCreate needs it to be non-null.
     */
    HospitalLocationModel model;
    private String hospitalName;
    /**
     * City of the hospital; only the transit search uses it, because transit planning needs a city
     * as well as the two endpoints.
     */
    String city;
    double hospitalLatitude;
    double hospitalLongitude;
    MapView mapView;
    BaiduMap baiduMap;
    /**
     * Latest user position from the location listener; the button listener uses it as the start
     * node of every route.
     */
    double userLatitude;
    double userLongitude;
    /**
     * 目的地城市
     */
    private String destinationCity;
    //定位相关
    private LocationClient locationClient;
    /**
     * Stays null until the first location fix arrives, and that null both blocks route searches
     * and makes the sensor listener skip heading updates.
     */
    MyLocationData locationData;
    /**
     * Created once on the first fix and then reused, so each build keeps the values set earlier:
     * the accuracy from the first fix and the latest sensor heading carry into later builds, which
     * set only latitude and longitude.
     */
    MyLocationData.Builder locationDataBuilder;
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    private MyLocationConfiguration.LocationMode locationMode;
    /**
     * Arrow icon passed to the location layer to draw the user's position.
     */
    BitmapDescriptor markerIcon;
    ImageButton busButton;
    ImageButton driveButton;
    ImageButton walkButton;
    // 浏览路线节点相关
    RoutePlanSearch routeSearch = null;
    RouteLine routeLine = null;
    OverlayManager routeOverlay = null;
    /**
     * When true, the next location fix pans the map to the user once and then sets it back to
     * false.
     */
    boolean needRecenter = false;
    /**
     * All three callbacks follow the same steps: show a message on a null or failed result;
     * otherwise clear the map, keep the first route line, and draw it with a custom overlay that
     * also handles marker taps.
     */
    OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // A null result and any error code other than NO_ERROR take the same branch, so the
            // map keeps its current drawing.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toaster.showToastResId(getApplicationContext(), R.string.baidu_no_data);
            } else {
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // clear() removes every earlier overlay, including the hospital marker added
                    // in onCreate and any previous route, so only the new route's markers are
                    // left.
                    baiduMap.clear();
                    routeLine = result.getRouteLines().get(0);
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
                    // Taps on the route's markers go to this overlay rather than to an earlier
                    // one.
                    baiduMap.setOnMarkerClickListener(overlay);
                    routeOverlay = overlay;
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                    // Moves the camera so the whole route fits on screen.
                    overlay.zoomToSpan();
                }
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
            // Transit failures show a bus-specific message; the driving and walking branches show
            // the general no-data message.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toaster.showToastResId(getApplicationContext(), R.string.bus_no_data);
            } else {
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    baiduMap.clear();
                    routeLine = result.getRouteLines().get(0);
                    TransitRouteOverlay overlay = new MyTransitRouteOverlay(baiduMap);
                    baiduMap.setOnMarkerClickListener(overlay);
                    routeOverlay = overlay;
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }
        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toaster.showToastResId(getApplicationContext(), R.string.baidu_no_data);
            } else {
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    baiduMap.clear();
                    routeLine = result.getRouteLines().get(0);
                    WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(baiduMap);
                    baiduMap.setOnMarkerClickListener(overlay);
                    routeOverlay = overlay;
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }
        }
    };
    /**
     * Shared by all three mode buttons; the tapped view decides which kind of search runs.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // There is no start point before the first fix, so it shows the loading message and
            // leaves the buttons as they are.
            if (locationData == null) {
                Toaster.showToastResId(getApplicationContext(), R.string.dialog_loading_text);
                return;
            }
            // Enabling all three and then disabling the tapped one marks the current mode. For
            // example, after drive then walk, drive is enabled again and only walk is disabled.
            busButton.setEnabled(true);
            driveButton.setEnabled(true);
            walkButton.setEnabled(true);

            v.setEnabled(false);

            PlanNode startNode = PlanNode.withLocation(new LatLng(userLatitude, userLongitude));
            PlanNode endNode = PlanNode.withLocation(new LatLng(hospitalLatitude, hospitalLongitude));

            // The search object and its listener are set up once and reused for every later tap.
            if (routeSearch == null) {
                routeSearch = RoutePlanSearch.newInstance();
                routeSearch.setOnGetRoutePlanResultListener(routePlanListener);
            }

            // Only the transit option takes the city; driving and walking need just the two nodes.
            if (busButton.equals(v)) {
                routeSearch.transitSearch(new TransitRoutePlanOption()
                        .from(startNode).city(city).to(endNode));
            } else if (driveButton.equals(v)) {
                routeSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
            } else if (walkButton.equals(v)) {
                routeSearch.walkingSearch(new WalkingRoutePlanOption().from(startNode).to(endNode));
            }
        }
    };
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView is set to null in onDestroy, so a fix that arrives after teardown is
            // ignored.
            if (location == null || mapView == null) {
                return;
            } else {
                userLatitude = location.getLatitude();
                userLongitude = location.getLongitude();
                // The first fix creates the builder and stores the accuracy radius; later fixes
                // update only the coordinates, so the first accuracy value stays in use.
                if (locationData == null) {
                    locationDataBuilder = new MyLocationData.Builder();
                    locationData = locationDataBuilder.latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .accuracy(location.getRadius())
                            .build();
                } else {
                    locationData = locationDataBuilder.latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                }
                // Pushes the new position to the map's location layer so the arrow moves.
                baiduMap.setMyLocationData(locationData);
                if (needRecenter) {
                    needRecenter = false;
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(locationData.latitude, locationData.longitude));
                    baiduMap.animateMapStatus(msu);
                }
            }
        }
    };
    /**
     * Applies the device heading to the location arrow while the activity is resumed.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // For an orientation sensor, values[0] is the azimuth in degrees, which becomes the
            // arrow direction.
            float degrees = sensorEvent.values[0];
            // The builder exists only after the first fix, so headings that arrive earlier are
            // dropped.
            if (locationData != null) {
                locationData = locationDataBuilder.direction(degrees).build();
                baiduMap.setMyLocationData(locationData);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    /**
     * Builds the screen in this order: restore state, read the model, bind views, set up the map
     * and hospital marker, then configure and start location updates. The sensor is only looked up
     * here; onResume registers it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_navigation);
        BI.restoreState(HospitalLocationActivity.this, savedInstanceState);
        // Throws if the intent has no "model" extra, because the next line dereferences it.
        model = getIntent().getParcelableExtra("model");
        //初始化控件数据和定义
        hospitalName = model.title;
        city = model.city;
        hospitalLatitude = model.latitude;
        hospitalLongitude = model.longitude;
        destinationCity = city;
        busButton = (ImageButton) findViewById(R.id.hospital_navigation_bus);
        driveButton = (ImageButton) findViewById(R.id.hospital_navigation_driver);
        walkButton = (ImageButton) findViewById(R.id.hospital_navigation_walk);
        mapView = (MapView) findViewById(R.id.mapview);
        new HeaderView(HospitalLocationActivity.this).setTitle(R.string.hospital_navigation_title);
        //打开定位图层
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Sets an initial zoom level of 16 before the camera pans to the hospital.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));

        busButton.setOnClickListener(buttonClickListener);
        driveButton.setOnClickListener(buttonClickListener);
        walkButton.setOnClickListener(buttonClickListener);

        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(hospitalLatitude, hospitalLongitude));
        baiduMap.animateMapStatus(msu);
        LatLng ll = new LatLng(hospitalLatitude, hospitalLongitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
        //在地图上添加Marker，并显示医院位置

        baiduMap.addOverlay(option);
        //初始化位置检索管理类
        locationClient = new LocationClient(getApplicationContext());
        //初始化箭头图标
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_direction);
        //初始化定位数据
        LocationClientOption locationClientOption = new LocationClientOption();
        // Turns on GPS and asks for coordinates in Baidu's bd09ll system. It requests a fix every
        // 5000 ms, so about one every 5 seconds, with a 60000 ms timeout.
        locationClientOption.setOpenGps(true);
        locationClientOption.setAddrType("all");
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(5000);
        locationClientOption.setTimeOut(60000);
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setNeedDeviceDirect(true);

        // NORMAL mode shows the position without making the map follow the user; the true flag
        // lets the arrow show a direction.
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;

        MyLocationConfiguration locationConfiguration = new MyLocationConfiguration(locationMode, true, markerIcon);

        baiduMap.setMyLocationConfigeration(locationConfiguration);

        locationClient.setLocOption(locationClientOption);
        locationClient.registerLocationListener(locationListener);
        // Also started again in onResume and stopped in onPause, so updates run only while the
        // screen is in the foreground.
        locationClient.start();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Can be null on a device without this sensor, which is why onResume and onPause check it
        // before registering or unregistering.
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the activity to the icepick helper so its saved fields are written into outState.
        Bundles.saveInstanceState(HospitalLocationActivity.this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Stops location updates and the sensor while the activity is not in the foreground, and
     * passes the pause on to the map view.
     */
    @Override
    protected void onPause() {
        mapView.onPause();
        locationClient.stop();
        super.onPause();
        if (orientationSensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }


    /**
     * Restarts location updates and registers the sensor at SENSOR_DELAY_GAME, a fast rate that
     * keeps the arrow turning smoothly.
     */
    @Override
    protected void onResume() {
        mapView.onResume();
        locationClient.start();
        super.onResume();
        if (orientationSensor != null) {
            sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Unregisters the location listener and frees the search before the map is destroyed. Setting
     * mapView to null makes any late location callback return early.
     */
    @Override
    protected void onDestroy() {
        locationClient.unRegisterLocationListener(locationListener);
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    // 定制RouteOverly
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        /**
         * Driving overlay that uses the app's own start and end icons.
         */
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * Each call creates a new descriptor from the start-icon resource; the end marker below
         * works the same way with icon_en.
         */
        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }

    }

    /**
     * Walking overlay with the same custom start and end icons as the driving one.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }

    /**
     * Transit overlay with the same custom start and end icons.
     */
    private class MyTransitRouteOverlay extends TransitRouteOverlay {

        public MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }

    }

}
