/*
 * Shows a map centred on a hospital, with buttons that search for nearby medicine stores, hotels,
 * banks and stations. Each category tap clears the map and redraws the hospital marker. It then
 * either creates HospitalperiheryFragment with a flag from 1 to 4, or switches the existing
 * fragment's flag and refreshes it. The fragment reports back over the event bus: dataChange
 * clears the loading flag and draws a marker for each listed place, and location opens
 * HospitalLocationActivity for a tapped place. The bus subscription exists only between onResume
 * and onPause, so events posted outside that window do not reach this activity.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.location.event.HospitalPeriheryEvent;
import com.lanrelor.rubik.location.event.LocationEvent;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;
import com.lanrelor.rubik.location.task.HospitalPeriheryListTask;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

import java.util.List;

import zj.health.patient.BI;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.utils.Toaster;

public class HospitalperiheryActivity extends BaseFragmentActivity{

	/**
	 * Taken from the required "model" intent extra in onCreate. Its title and address are also
	 * forwarded when a nearby place is opened.
	 */
	HospitalLocationModel locationModel;// 地图数据

	MapView mapView;
	SlidingLayer slidingLayer;
	private String locationName;// 中间点内容
	private String locationAddress;// 描述

	ImageButton bankButton;
	ImageButton hotelButton;
	ImageButton medicineStoreButton;
	ImageButton stationButton;
	ImageButton moreButton;
	HeaderView headerView;
	HospitalperiheryFragment peripheryFragment;
	/**
	 * One icon is shared by all place markers of the current search; the previous icon is recycled
	 * before a new one is made.
	 */
	private BitmapDescriptor currentMarkerIcon;
	double latitude;
	double longitude;
	/**
	 * Set by a category tap and cleared by the next HospitalPeriheryEvent. While it is set,
	 * further category taps only show a toast.
	 */
	boolean loading;

	BaiduMap baiduMap;
	/**
	 * Indexed by category number minus one, in the same order as the flags the buttons send: 1
	 * medicine store, 2 hotel, 3 bank, 4 station.
	 */
	private static int[] markerIcons = new int[4];
	static {
		markerIcons[0] = R.drawable.ico_baidu_medicine_store;
		markerIcons[1] = R.drawable.ico_baidu_hotel;
		markerIcons[2] = R.drawable.ico_baidu_bank;
		markerIcons[3] = R.drawable.ico_baidu_stations;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_perihery);
		// 地图
		mapView = (MapView) findViewById(R.id.mapview);
		// slider panel
		slidingLayer = (SlidingLayer) findViewById(R.id.sliding_layer);
		// 周边搜索
		bankButton = (ImageButton) findViewById(R.id.hospital_perihery_bank);
		hotelButton = (ImageButton) findViewById(R.id.hospital_perihery_hotel);
		medicineStoreButton = (ImageButton) findViewById(R.id.hospital_perihery_medicine_store);
		stationButton = (ImageButton) findViewById(R.id.hospital_perihery_station);
		//周边搜索更多
		moreButton = (ImageButton) findViewById(R.id.header_right_small);
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the sliding panel. The back key and the location handler close it with
				// the same call.
				if (!slidingLayer.isOpened()) {
					slidingLayer.openLayer();
				} else {
					slidingLayer.closeLayer(true, false);
				}
			}
		});
		//药店
		medicineStoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabling the tapped button and enabling the other three marks the current
				// category and blocks repeat taps on it.
				bankButton.setEnabled(true);
				hotelButton.setEnabled(true);
				stationButton.setEnabled(true);
				medicineStoreButton.setEnabled(false);

				if (loading) {
					Toaster.showToastResId(HospitalperiheryActivity.this, R.string.dialog_loading_text);
				} else {
					headerView.setProgressHidden(true);
					// clear removes every overlay, including the hospital marker, which is why
					// addHospitalMarker runs again right after.
					baiduMap.clear();
					loading = true;
					centerMapOnHospital();
					addHospitalMarker();
				    //list fragment
					if (peripheryFragment==null) {
						peripheryFragment = HospitalperiheryFragment.newInstance(1,longitude,latitude);
						getSupportFragmentManager().beginTransaction().replace(R.id.list_container, peripheryFragment).commit();
					}else {
						peripheryFragment.flag=1;
						 ((HospitalPeriheryListTask) peripheryFragment.getPager()).request.add("flag", 1);
						peripheryFragment.refresh();
					}
					
		        
				}
			}
		});
		//酒店
		hotelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bankButton.setEnabled(true);
				hotelButton.setEnabled(false);
				stationButton.setEnabled(true);
				medicineStoreButton.setEnabled(true);

				if (loading) {
					Toaster.showToastResId(HospitalperiheryActivity.this, R.string.dialog_loading_text);
				} else {
					headerView.setProgressHidden(true);
					baiduMap.clear();
					loading = true;
					centerMapOnHospital();
					addHospitalMarker();
					
					
					//list fragment
					if (peripheryFragment==null) {
						// Same steps as the medicine store button, with category 2.
						peripheryFragment = HospitalperiheryFragment.newInstance(2,longitude,latitude);
						getSupportFragmentManager().beginTransaction().replace(R.id.list_container, peripheryFragment).commit();
					}else {
						peripheryFragment.flag=2;
						 ((HospitalPeriheryListTask) peripheryFragment.getPager()).request.add("flag", 2);
						peripheryFragment.refresh();
					}
					
				}
			}
		});
		//银行
		bankButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hotelButton.setEnabled(true);
				medicineStoreButton.setEnabled(true);
				stationButton.setEnabled(true);
				bankButton.setEnabled(false);

				if (loading) {
					Toaster.showToastResId(HospitalperiheryActivity.this, R.string.dialog_loading_text);
				} else {
					headerView.setProgressHidden(true);
					baiduMap.clear();
					loading = true;
					centerMapOnHospital();
					addHospitalMarker();
					
					
					//list fragment
					if (peripheryFragment==null) {
						// Same steps, with category 3.
						peripheryFragment = HospitalperiheryFragment.newInstance(3,longitude,latitude);
						getSupportFragmentManager().beginTransaction().replace(R.id.list_container, peripheryFragment).commit();
					}else {
						peripheryFragment.flag=3;
						 ((HospitalPeriheryListTask) peripheryFragment.getPager()).request.add("flag", 3);
						peripheryFragment.refresh();
					}
					
				}
			}
		});
		//交通站点
		stationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bankButton.setEnabled(true);
				hotelButton.setEnabled(true);
				medicineStoreButton.setEnabled(true);
				stationButton.setEnabled(false);

				if (loading) {
					Toaster.showToastResId(HospitalperiheryActivity.this, R.string.dialog_loading_text);
				} else {
					headerView.setProgressHidden(true);
					baiduMap.clear();
					loading = true;
					centerMapOnHospital();
					addHospitalMarker();
					
					//list fragment
					if (peripheryFragment==null) {
						// Same steps, with category 4.
						peripheryFragment = HospitalperiheryFragment.newInstance(4,longitude,latitude);
						getSupportFragmentManager().beginTransaction().replace(R.id.list_container, peripheryFragment).commit();
					}else {
						peripheryFragment.flag=4;
						 ((HospitalPeriheryListTask) peripheryFragment.getPager()).request.add("flag", 4);
						peripheryFragment.refresh();
					}
				}
			}
		});

		// 恢复上一次执行状态
		BI.restoreState(this, savedInstanceState);
		// locationModel is reassigned from the intent even when state was restored above. The
		// extra is required, because its fields are read directly on the next lines.
		locationModel = getIntent().getParcelableExtra("model");
		locationName = locationModel.title;
		locationAddress = locationModel.address;
		latitude = locationModel.latitude;
		longitude = locationModel.longitude;

		// 标题栏
		HeaderView view = new HeaderView(this).setTitle(R.string.hospital_perihery_title);
		view.rightSmallButton.setImageResource(R.drawable.ico_right_more);
		headerView = view;

		baiduMap = mapView.getMap();
		// The zoom is set before the first centring, so the hospital first appears at level 16.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16f));

		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Place markers carry the place name as their title, so tapping one shows the name
				// and consumes the click. The hospital marker has no title, so its tap returns
				// false and falls through to the map's default handling.
				if (!TextUtils.isEmpty(marker.getTitle())) {
					Toaster.showToast(getApplicationContext(), marker.getTitle());
					return true;
				}
				return false;
			}
		});
	
		// These two steps run once here and again after every clear in the category handlers.
		centerMapOnHospital();
		addHospitalMarker();
	}

	final void centerMapOnHospital() {
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
		baiduMap.animateMapStatus(u);
	}

	final void addHospitalMarker() {
		LatLng ll = new LatLng(latitude, longitude);
		BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
		MarkerOptions options = new MarkerOptions().position(ll).icon(bdB);
		baiduMap.addOverlay(options);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The map view needs the activity's resume, pause and destroy calls forwarded to it.
		mapView.onResume();
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();

	}

	@Subscribe
	public void dataChange(HospitalPeriheryEvent event) {
		// 显示地图搜索得到的内容
		loading = false;
		if (event != null) {
			// With a nonzero resultCode no markers are drawn. The header's right button is shown
			// only when success is true and the code is not 200; for example, success with code
			// 500 shows it.
			if (event.resultCode != 0) {
				headerView.setProgressHidden(false);
				if (event.success && event.resultCode != 200) {
					headerView.setRightSmallVisible(true);
				} else {
					headerView.setRightSmallVisible(false);
				}
			} else {
				if (currentMarkerIcon != null) {
					currentMarkerIcon.recycle();
				}
				// event.total picks the icon one-based, so it must be 1 to 4. For example, a total
				// of 2 reads index 1, the hotel icon.
				currentMarkerIcon = BitmapDescriptorFactory.fromResource(markerIcons[event.total - 1]);
				
				List<ListItemHospitalPeriheryModel> items = event.items;
				if (null != items && !items.isEmpty()) {
					int size = items.size();
					for (int i = 0; i < size; i++) {
						ListItemHospitalPeriheryModel listModel=items.get(i);
						LatLng ll = new LatLng(listModel.latitude, listModel.longitude);
						// Each place marker carries its name as the title for the click toast,
						// draws at z-index 9 and can be dragged.
						MarkerOptions options = new MarkerOptions().position(ll).icon(currentMarkerIcon).title(listModel.hospitalName).zIndex(9).draggable(true);
						baiduMap.addOverlay(options);
					}
				}
			}
		}
	}

	@Subscribe
	public void location(LocationEvent event) {
		if (!slidingLayer.isOpened()) {
			slidingLayer.openLayer();
		} else {
			slidingLayer.closeLayer(true, false);
		}
		// The map is recentred on the hospital, not on the tapped place, before the location
		// screen opens.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
		baiduMap.animateMapStatus(u);
		Intent intent = new Intent(this, HospitalLocationActivity.class);
		// The new model takes the tapped place's coordinates but keeps the hospital's title and
		// address. A null event starts the activity with no model extra.
		if (event != null) {
			HospitalLocationModel model = new HospitalLocationModel();
			model.latitude = event.latitude;
			model.longitude = event.longitude;
			
			//医院来的title
			model.title=locationModel.title;//目标位置名称
			model.address=locationModel.address;//描述
			intent.putExtra("model", model);
		}
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = true;
		// Back first closes an open sliding panel and is consumed; only with the panel shut does
		// it reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingLayer.isOpened()) {
			slidingLayer.closeLayer(true, false);
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
}
