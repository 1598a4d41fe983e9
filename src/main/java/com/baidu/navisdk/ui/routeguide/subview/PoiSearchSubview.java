/*
 * Shows a bar of four POI categories during route guidance, searches the chosen category around a
 * point, plots the hits on map layer 4 and lets one hit be added as a via point. A category click
 * decodes a hex code into searchCatalog and calls startPoiSearch, which builds searchCircle and
 * starts an asynchronous search. PoiSearchCallback later receives the result and calls
 * updateBkgLayer2 and the button setters back on this object. selectPoi reads a hit from
 * PoiSearchModel and opens the detail panel, and a click on that panel adds the via point. The
 * constructor registers the search observer, and release removes it.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.navisdk.ui.routeguide.control.MapStatusController;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.control.ViaPointManager;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.lanrelor.rubik.henanrmyy.R;

import java.util.ArrayList;

public class PoiSearchSubview extends BaseSubview implements
		View.OnClickListener {

	// ///////////////////////////////////////////////////////
	// ////////////////// Objects ////////////////////////////
	// ///////////////////////////////////////////////////////

	private View rootView;
	private ViewGroup container;
	/**
	 * Package-private, like bodyButton, searchCircle, searchCatalog, searchCount and searchReady,
	 * because PoiSearchCallback uses them directly.
	 */
	Activity activity;

	// 底边栏
	private LinearLayout backLayout;// 返回按钮父布局
	private TextView backText;// 返回按钮文字
	private LinearLayout bottomLayout;
	private RelativeLayout categoryLayout0;
	private ImageView categoryIcon0;
	private TextView categoryText0;
	private RelativeLayout categoryLayout1;
	private ImageView categoryIcon1;
	private TextView categoryText1;
	private RelativeLayout categoryLayout2;
	private ImageView categoryIcon2;
	private TextView categoryText2;
	private RelativeLayout categoryLayout3;
	private ImageView categoryIcon3;
	private TextView categoryText3;
	private View[] dividers;

	// 兴趣点详细信息
	private RelativeLayout detailLayout;// 详情展示层
	private TextView detailTitleText;
	private TextView poiNameText;

	private ImageView detailCloseButton;// 详情关闭按钮
	private LinearLayout expandedLayout;

	ImageButton bodyButton;

	private boolean viaMode = false;

	/**
	 * Null until the first selectPoi call, which replaces it on every call. addViaPoint passes it
	 * to the via-point manager.
	 */
	private SearchPoi selectedPoi;
	/**
	 * Centre and radius of the latest search, reused by the callback's online retry and by
	 * moveMapToResults.
	 */
	SearchCircle searchCircle;


	/**
	 * Index 0 to 3 of the last clicked category, or -1 before any click. Index 3 widens the search
	 * radius, and the value is passed with every background-cache update.
	 */
	private int poiCategory = -1;

	/**
	 * Hex strings without a "0x" prefix, read by index 0 to 3 in onClick, so the array needs at
	 * least four entries.
	 */
	private String[] categoryCodes;
	private String[] fakeCodes;

	private BNPoiSearcherObserver poiSearchObserver = new PoiSearchCallback(
			this);

	/**
	 * searchCount is raised by each successful result event. While it is 0, the search centres on
	 * the via-point manager's point if that point is valid.
	 */
	int searchCatalog, searchCount = 0;
	/**
	 * Stays false until a search has succeeded. It gates the body button and resumeSearch, so the
	 * first search always comes from a category click.
	 */
	boolean searchReady;

	public PoiSearchSubview(Activity activity, ViewGroup container,
			SubviewListener listener) {
		super();
		this.activity = activity;
		this.listener = listener;

		this.container = container;
		rootView = JarUtils.inflate(this.activity, R.layout.layout_fragment_sticky_list, null);

		backLayout = (LinearLayout) rootView.findViewById(R.id.lay_back);
		backText = (TextView) rootView.findViewById(R.id.txt_back);
		bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_lay);

		categoryLayout0 = (RelativeLayout) rootView
				.findViewById(R.id.category_lay0);
		categoryIcon0 = (ImageView) rootView.findViewById(R.id.category_icon0);
		categoryText0 = (TextView) rootView.findViewById(R.id.category_text0);

		categoryLayout1 = (RelativeLayout) rootView
				.findViewById(R.id.category_lay1);
		categoryIcon1 = (ImageView) rootView.findViewById(R.id.category_icon1);
		categoryText1 = (TextView) rootView.findViewById(R.id.category_text1);

		categoryLayout2 = (RelativeLayout) rootView
				.findViewById(R.id.category_lay2);
		categoryIcon2 = (ImageView) rootView.findViewById(R.id.category_icon2);
		categoryText2 = (TextView) rootView.findViewById(R.id.category_text2);

		categoryLayout3 = (RelativeLayout) rootView
				.findViewById(R.id.category_lay3);
		categoryIcon3 = (ImageView) rootView.findViewById(R.id.category_icon3);
		categoryText3 = (TextView) rootView.findViewById(R.id.category_text3);

		dividers = new View[3];
		dividers[0] = (View) rootView.findViewById(R.id.divider0);
		dividers[1] = (View) rootView.findViewById(R.id.divider1);
		dividers[2] = (View) rootView.findViewById(R.id.divider2);

		detailLayout = (RelativeLayout) rootView
				.findViewById(R.id.poi_detail_lay);
		detailTitleText = (TextView) rootView
				.findViewById(R.id.poi_detail_title);
		poiNameText = (TextView) rootView.findViewById(R.id.poi_name);

		detailCloseButton = (ImageView) rootView
				.findViewById(R.id.close_detail_btn);
		expandedLayout = (LinearLayout) rootView
				.findViewById(R.id.back_button_expanded);
		// The panel starts hidden and the normal back button visible, whatever the layout sets.
		detailLayout.setVisibility(View.GONE);
		setExpandedMode(false);

		bodyButton = (ImageButton) rootView.findViewById(R.id.body);
		// Starts hidden and disabled; the callback enables it after a result, and the listener
		// checks both searchReady and clickability.
		bodyButton.setVisibility(View.INVISIBLE);
		bodyButton.setClickable(false);
		setButtonDrawable(R.drawable.list_item_symptom_age);
		bodyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (searchReady && bodyButton.isClickable()) {
					startPoiSearch();
				}
			}
		});
		categoryCodes = JarUtils.getResources().getStringArray(R.array.both);
		fakeCodes = JarUtils.getResources().getStringArray(R.array.none);
		backLayout.setOnClickListener(this);
		categoryLayout0.setOnClickListener(this);
		categoryLayout1.setOnClickListener(this);
		categoryLayout2.setOnClickListener(this);
		categoryLayout3.setOnClickListener(this);
		detailCloseButton.setOnClickListener(this);

		detailLayout.setOnClickListener(this);
		expandedLayout.setOnClickListener(this);

		// Results reach PoiSearchCallback from here until release unregisters the same observer
		// instance.
		BNPoiSearcher.getInstance().setObserver(poiSearchObserver);
		searchReady = false;
		// Attached once here; show and hide only toggle visibility, and release detaches it.
		this.container.addView(rootView);
	}

	@Override
	protected void show() {
		if (rootView != null) {
			rootView.setVisibility(View.VISIBLE);
		}
		super.show();
	}

	@Override
	protected void hide() {
		if (rootView != null) {
			rootView.setVisibility(View.GONE);
		}
		super.hide();
	}

	/**
	 * rootView is nulled after removal, so a second call skips the removal, and show and hide then
	 * leave the view alone.
	 */
	public void release() {
		if (this.container != null && this.rootView != null) {
			this.container.removeView(this.rootView);
			this.rootView = null;
		}

		BNPoiSearcher.getInstance().deleteObserver(poiSearchObserver);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (R.id.lay_back == i) {
			handleBack();
		} else if (R.id.category_lay0 == i) {
			// Decoding "0x" + code parses hex, so code "1a" gives searchCatalog 26. A non-hex
			// entry throws NumberFormatException.
			searchCatalog = Integer.decode("0x" + categoryCodes[0]);
			poiCategory = 0;
			startPoiSearch();
		} else if (R.id.category_lay1 == i) {
			searchCatalog = Integer.decode("0x" + categoryCodes[1]);
			poiCategory = 1;
			startPoiSearch();
		} else if (R.id.category_lay2 == i) {
			searchCatalog = Integer.decode("0x" + categoryCodes[2]);
			poiCategory = 2;
			startPoiSearch();
		} else if (R.id.category_lay3 == i) {
			searchCatalog = Integer.decode("0x" + categoryCodes[3]);
			poiCategory = 3;
			startPoiSearch();
		} else if (R.id.close_detail_btn == i) {
			detailLayout.setVisibility(View.GONE);
		} else if (R.id.poi_detail_lay == i) {
			addViaPoint();
		} else if (R.id.back_button_expanded == i) {
			goBack();
		}
	}

	/**
	 * Builds the search circle, picks offline or online mode and starts one asynchronous catalog
	 * search. The result arrives later through PoiSearchCallback.
	 */
	private void startPoiSearch() {

		if (detailLayout != null) {
			detailLayout.setVisibility(View.GONE);
		}

		RouteGuideController.a().b(
				JarUtils.getResources().getString(
						R.string.umeng_common_start_patch_notification));
		// Cancels the pending query before the new one starts.
		BNPoiSearcher.getInstance().cancelQuery();
		GeoPoint center = new GeoPoint();
		int height = ScreenUtil.getStatusBarHeight(activity);
		GeoPoint routeCenter;

		// The first search (searchCount 0) uses the via-point manager's point when it is valid.
		// Later searches use the map point under the screen centre, below the status bar: a
		// 1080x1920 screen with a 60 px bar gives (540, 930).
		if (searchCount == 0 && (routeCenter = ViaPointManager.a().g()).isValid()) {
			center = routeCenter;
		} else {
			center = MapStatusController.b().a(
					ScreenUtil.getWidth(activity) / 2,
					(ScreenUtil.getHeight(activity) - height) / 2);
		}
		// 搜索范围
		int radius = 5000;

		// Category 3 uses a radius of 60000 instead of 5000.
		if (poiCategory == 3) {
			radius = 60000;
		}
		this.searchCircle = new SearchCircle(center, radius);
		// Offline mode 0 is chosen whenever isCreateSuccess(0) reports true; otherwise online mode
		// 1.
		boolean isSupportLocalSearch = BNPoiSearcher.getInstance()
				.isCreateSuccess(0);
		LogUtil
				.e("RouteGuide", "searchSpace. isSupportLocalSearch = "
						+ isSupportLocalSearch);
		int netMode;
		if (isSupportLocalSearch) {
			LogUtil.e("RouteGuide",
					"searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OffLine");
			netMode = 0;
		} else {
			LogUtil.e("RouteGuide",
					"searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OnLine");
			netMode = 1;
		}

		// The radius level is 100 offline and 20 online; the callback's online retry also passes
		// 20.
		int radiusLevel = 0;
		if (netMode == 0) {
			radiusLevel = 100;
		} else if (netMode == 1) {
			radiusLevel = 20;
		}

		// Only online mode needs the network, so an offline search starts even without a
		// connection.
		if (!NetworkUtils.isNetworkAvailable(activity)
				&& netMode == 1) {
			TipTool.onCreateToastDialog(
					activity,
					JarUtils.getResources().getString(
							R.string.umeng_common_start_download_notification));
			// Each path where no search starts calls the controller's F(), as the callback does on
			// its failure paths.
			RouteGuideController.a().F();
		} else {

			LogUtil.e("RouteGuide", "searchSpace by catalog:" + searchCatalog
					+ " center:" + this.searchCircle + " in netMode:" + netMode);
			boolean res = BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(
					searchCatalog, this.searchCircle, radiusLevel, netMode);
			if (!res) {
				RouteGuideController.a().F();
			}
		}
	}

	/**
	 * Reruns the last search with the same searchCatalog and poiCategory, but only after one
	 * search has succeeded.
	 */
	public void resumeSearch() {
		if (searchReady) {
			startPoiSearch();
		}
	}

	/**
	 * Plots result points on map layer 4 through the searcher's background cache. An empty list is
	 * written to the cache, then the cache is cleared and 4 is passed to the map controller.
	 * Otherwise layer 4 is shown, filled with one view point per hit in list order and redrawn,
	 * and then the map moves.
	 */
	void updateBkgLayer2(ArrayList<SearchPoi> poiList) {
		LogUtil.e("RouteGuide", "updateBkgLayer()");
		ArrayList<GeoPoint> posList = new ArrayList<GeoPoint>();
		posList.clear();
		if (poiList.size() == 0) {
			BNPoiSearcher.getInstance().updateBkgCache(posList, poiCategory);
			BNPoiSearcher.getInstance().clearBkgCache();
			MapStatusController.b().d(4);
		} else {
			for (int i = 0; i < poiList.size(); i++) {
				posList.add(poiList.get(i).mViewPoint);
			}
			BNMapController.getInstance().showLayer(4, true);
			BNPoiSearcher.getInstance().updateBkgCache(posList, poiCategory);
			BNMapController.getInstance().updateLayer(4);

			moveMapToResults(poiList);
		}
	}

	/**
	 * Recentres on the search centre, not on the hits, at level 15 with no overlook or offset. The
	 * map controller receives the status with 500, where selectPoi passes 300.
	 */
	private void moveMapToResults(ArrayList<SearchPoi> poiList) {
		MapStatus status = MapStatusController.b().k();
		if (status != null) {
			// Longitude and latitude come from the E6 values divided by 100000.0: 11640000 gives
			// 116.4. The converted coordinates are read back under the keys MCx and MCy.
			Bundle bundle = JNITools.LL2MC(
					this.searchCircle.mCenter.getLongitudeE6() / 100000.0,
					this.searchCircle.mCenter.getLatitudeE6() / 100000.0);

			status._CenterPtX = bundle.getInt("MCx");
			status._CenterPtY = bundle.getInt("MCy");
			status._Level = 15;
			status._Rotation = 1;
			status._Overlooking = 0;

			status._Xoffset = 0;
			status._Yoffset = 0;
		}

		MapStatusController.b().a(status, 500);
	}

	public void setButtonDrawable(int resid) {
		bodyButton.setImageDrawable(JarUtils.getResources().getDrawable(resid));
	}

	/**
	 * Hiding uses GONE, unlike the INVISIBLE set in the constructor, so a hidden button takes no
	 * layout space.
	 */
	public void setButtonVisible(boolean visible) {
		if (bodyButton != null) {
			if (visible) {
				bodyButton.setVisibility(View.VISIBLE);
			} else {
				bodyButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A null list or an index past the end leaves selectedPoi as a new empty SearchPoi and changes
	 * nothing on screen. A valid index centres the map on that hit's view point, keeping the
	 * current level, and opens the detail panel with the hit's name. The expanded back button
	 * shows only in via mode.
	 */
	public void selectPoi(int poiIndex) {
		LogUtil.e("RouteGuide", "poiIndex = " + poiIndex);

		PoiSearchModel model = (PoiSearchModel) NaviDataEngine.getInstance()
				.getModel("PoiSearchModel");
		this.selectedPoi = new SearchPoi();
		if ((model.getPoiList() != null) && (poiIndex <= model.getPoiList().size() - 1)) {
			this.selectedPoi = (SearchPoi) model.getPoiList().get(poiIndex);

			MapStatus status = MapStatusController.b().k();
			if (status != null) {
				Bundle bundle = JNITools.LL2MC(
						this.selectedPoi.mViewPoint.getLongitudeE6() / 100000.0,
						this.selectedPoi.mViewPoint.getLatitudeE6() / 100000.0);
				status._CenterPtX = bundle.getInt("MCx");
				status._CenterPtY = bundle.getInt("MCy");

				status._Rotation = 1;
				status._Overlooking = 0;
				status._Xoffset = 0;
				status._Yoffset = 0;
			}

			MapStatusController.b().a(status, 300);
			detailLayout.setVisibility(View.VISIBLE);
			setExpandedMode(viaMode);
			detailCloseButton.setVisibility(View.VISIBLE);
			this.poiNameText.setText(this.selectedPoi.mName);
		}
	}

	/**
	 * The via-point manager gets the POI from the last selectPoi call; a false return is only
	 * logged.
	 */
	private void addViaPoint() {
		if (!ViaPointManager.a().a(this.selectedPoi)) {
			LogUtil.e("RouteGuide", "addViaPtToCalcRoute Failed");
		}
	}

	/**
	 * In via mode the expanded back button replaces the normal one and the map zooms to the whole
	 * route before the map-controller calls below.
	 */
	public void enterViaMode() {
		this.viaMode = true;
		setExpandedMode(true);

		zoomToRoute();

		MapStatusController.b().b(3);
		MapStatusController.b().a(3, true);
		MapStatusController.b().a(4, true);
		MapStatusController.b().a(14, false);
	}

	private void zoomToRoute() {
		BNRoutePlaner.getInstance().zoomToRouteBound();
	}

	/**
	 * Sends the same FSM event string as handleBack, calls l() and m() on the controller, and
	 * leaves via mode.
	 */
	private void goBack() {
		RouteGuideFSM.getInstance().run(
				"[\u8fd4\u56de]\u6309\u94ae\u70b9\u51fb");
		RouteGuideController.a().l();
		RouteGuideController.a().m();
		this.viaMode = false;
	}

	/**
	 * Outside via mode only the FSM event is sent; in via mode goBack also runs the controller
	 * calls and clears viaMode.
	 */
	public void handleBack() {
		if (this.viaMode)
			goBack();
		else
			RouteGuideFSM.getInstance().run(
					"[\u8fd4\u56de]\u6309\u94ae\u70b9\u51fb");
	}

	/**
	 * Swaps backgrounds, icons and text colours between a day set and a night set. It returns
	 * early if any checked view is null, so a partly found layout gets no theme at all. The colour
	 * ints are packed ARGB values as setTextColor takes them.
	 */
	public void applyTheme(boolean isDay) {
		if ((this.backLayout == null) || (this.bodyButton == null)
				|| (this.bodyButton == null) || (this.bottomLayout == null)
				|| (this.detailLayout == null) || (this.categoryText0 == null)
				|| (this.categoryText2 == null) || (this.categoryText3 == null)
				|| (this.categoryText1 == null)
				|| (this.detailTitleText == null)
				|| (this.poiNameText == null) || (this.backText == null)) {
			return;
		}
		this.backLayout
				.setBackgroundDrawable(isDay ? JarUtils.getResources()
						.getDrawable(R.drawable.bg_bottom_unselect) : JarUtils
						.getResources().getDrawable(
								R.drawable.bg_bottom_select));
		this.bodyButton
				.setBackgroundDrawable(isDay ? JarUtils.getResources()
						.getDrawable(R.drawable.bg_bottom_unselect) : JarUtils
						.getResources().getDrawable(
								R.drawable.bg_bottom_select));
		if (this.bodyButton.isClickable()) {
			this.bodyButton
					.setImageDrawable(isDay ? JarUtils.getResources()
							.getDrawable(R.drawable.man_body_down)
							: JarUtils.getResources().getDrawable(
									R.drawable.list_item_symptom_age));
		} else {
			this.bodyButton
					.setImageDrawable(isDay ? JarUtils.getResources()
							.getDrawable(R.drawable.man_body_down)
							: JarUtils.getResources().getDrawable(
									R.drawable.list_item_symptom_age));
		}
		this.bottomLayout
				.setBackgroundDrawable(isDay ? JarUtils.getResources()
						.getDrawable(R.drawable.bg_bottom_unselect) : JarUtils
						.getResources().getDrawable(
								R.drawable.bg_bottom_select));
		this.detailLayout
				.setBackgroundDrawable(isDay ? JarUtils.getResources()
						.getDrawable(R.drawable.bg_bottom_unselect) : JarUtils
						.getResources().getDrawable(
								R.drawable.bg_bottom_select));
		this.categoryLayout0
				.setBackgroundDrawable(isDay ? JarUtils.getResources()
						.getDrawable(R.drawable.bg_report_btn_jcd) : JarUtils
						.getResources()
						.getDrawable(R.drawable.bg_report_btn_jyd));
		this.categoryLayout1
				.setBackgroundDrawable(isDay ? JarUtils.getResources()
						.getDrawable(R.drawable.bg_report_btn_jcd) : JarUtils
						.getResources()
						.getDrawable(R.drawable.bg_report_btn_jyd));
		this.categoryLayout3
				.setBackgroundDrawable(isDay ? JarUtils.getResources()
						.getDrawable(R.drawable.bg_report_btn_jcd) : JarUtils
						.getResources()
						.getDrawable(R.drawable.bg_report_btn_jyd));
		this.categoryLayout2
				.setBackgroundDrawable(isDay ? JarUtils.getResources()
						.getDrawable(R.drawable.bg_report_btn_jcd) : JarUtils
						.getResources()
						.getDrawable(R.drawable.bg_report_btn_jyd));
		this.categoryText0.setTextColor(isDay ? -12629941 : -7825762);
		this.categoryText1.setTextColor(isDay ? -12629941 : -7825762);
		this.categoryText3.setTextColor(isDay ? -12629941 : -7825762);
		this.categoryText2.setTextColor(isDay ? -12629941 : -7825762);
		this.detailTitleText.setTextColor(isDay ? -12629941 : -8551289);
		this.poiNameText.setTextColor(isDay ? -13421773 : -5055039);
		this.categoryIcon1
				.setImageDrawable(isDay ? JarUtils.getResources().getDrawable(
						R.drawable.more_unselect) : JarUtils.getResources()
						.getDrawable(R.drawable.more_select));
		this.categoryIcon0
				.setImageDrawable(isDay ? JarUtils.getResources().getDrawable(
						R.drawable.lcdh) : JarUtils.getResources()
						.getDrawable(R.drawable.jzdh));
		this.categoryIcon2
				.setImageDrawable(isDay ? JarUtils.getResources().getDrawable(
						R.drawable.list_item_selector_1) : JarUtils
						.getResources().getDrawable(R.drawable.list_divider));
		this.categoryIcon3
				.setImageDrawable(isDay ? JarUtils.getResources().getDrawable(
						R.drawable.more) : JarUtils.getResources().getDrawable(
						R.drawable.man_body_up));
		this.backText.setTextColor(isDay ? -12629941 : -7825762);
		// Null dividers are skipped one by one instead of stopping the whole theme change.
		for (int i = 0; i < this.dividers.length; i++)
			if (this.dividers[i] != null)
				this.dividers[i].setBackgroundDrawable(isDay ? JarUtils
						.getResources().getDrawable(
								R.drawable.icon_register_master) : JarUtils
						.getResources().getDrawable(
								R.drawable.icon_register_name));
	}

	/**
	 * Exactly one of the two back controls is shown; the other is INVISIBLE, so it keeps its
	 * layout space.
	 */
	private void setExpandedMode(boolean expanded) {
		if ((this.expandedLayout == null) || (this.backLayout == null)) {
			return;
		}
		if (expanded) {
			this.expandedLayout.setVisibility(View.VISIBLE);
			this.backLayout.setVisibility(View.INVISIBLE);
		} else {
			this.expandedLayout.setVisibility(View.INVISIBLE);
			this.backLayout.setVisibility(View.VISIBLE);
		}
	}
}
