/*
 * Handles the asynchronous results of the catalog search that PoiSearchSubview starts, and reads
 * and writes that subview's package-private fields directly. Only events of type 3 are handled. On
 * code 258 it shows a toast, plots the hits and re-enables the body button. On code 259 a failed
 * offline search is retried online if the network is up; otherwise it shows a toast and calls the
 * controller's F().
 */
package com.baidu.navisdk.ui.routeguide.subview;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver.SearchArg;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideController;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.lanrelor.rubik.henanrmyy.R;

class PoiSearchCallback implements BNPoiSearcherObserver {

	/**
	 * Set once at construction; every handled event reads or updates this subview.
	 */
	final PoiSearchSubview subview;

	PoiSearchCallback(PoiSearchSubview subview) {
		this.subview = subview;
	}

	public void update(BNSubject subject, int type, int code, Object data) {
		LogUtil.e("RouteGuide", "event:" + code);
		StringBuilder tipBuilder;
		if (3 == type) {
			switch (code) {
			case 258:
				LogUtil.e("RouteGuide",
						"searchSpace. asynSpaceSearchByCatalog success, netmode = "
								+ ((BNPoiSearcherObserver.SearchArg) data).mNetMode);
				// The hit count goes between two string resources: 7 hits gives prefix + "7" +
				// suffix.
				if (((SearchArg) data).mPoiList.size() > 0) {
					tipBuilder = new StringBuilder();
					tipBuilder
							.append(JarUtils
									.getResources()
									.getString(
											R.string.umeng_common_download_failed))
							.append(((SearchArg) data).mPoiList.size())
							.append(JarUtils
									.getResources()
									.getString(
											R.string.umeng_common_download_finish));
					TipTool.onCreateToastDialog(this.subview.activity, tipBuilder.toString());
				} else {
					TipTool.onCreateToastDialog(this.subview.activity, JarUtils
							.getResources()
							.getString(
									R.string.umeng_common_network_break_alert));
				}
				// Also runs for an empty list, so updateBkgLayer2 takes its cache-clearing branch.
				this.subview.updateBkgLayer2(((SearchArg) data).mPoiList);
				RouteGuideController.a().F();
				this.subview
						.setButtonDrawable(R.drawable.man_body_down);
				// Setting searchReady and clickable lets the body button and resumeSearch rerun
				// the search. Raising searchCount means later searches centre on the screen
				// instead of the via-point manager's point.
				this.subview.searchReady = true;
				this.subview.bodyButton
						.setClickable(true);
				this.subview.searchCount += 1;
				break;
			case 259:
				LogUtil.e("RouteGuide",
						"searchSpace. asynSpaceSearchByCatalog failed, netmode = "
								+ ((BNPoiSearcherObserver.SearchArg) data).mNetMode);
				// Net mode 0 is offline. The retry reuses the subview's last catalog and circle,
				// with radius level 20 and net mode 1, which are the values startPoiSearch uses
				// online.
				if (((BNPoiSearcherObserver.SearchArg) data).mNetMode == 0)
					// 离线网络,改在线网络重试
					if (NetworkUtils
							.isNetworkAvailable(this.subview.activity)) {
						LogUtil.e("RouteGuide",
								"searchSpace. asynSpaceSearchByCatalog try ONLINE");
						if (!BNPoiSearcher.getInstance()
								.asynSpaceSearchByCatalog(
										this.subview.searchCatalog,
										this.subview.searchCircle, 20, 1)) {
							RouteGuideController.a().F();
						}
					} else {
						TipTool
								.onCreateToastDialog(
										this.subview.activity,
										JarUtils.getResources().getString(
												R.string.umeng_common_start_download_notification));
						RouteGuideController.a().F();
					}
				else {
					// A failure in online mode is final: there is no retry.
					LogUtil.e("RouteGuide",
							"searchSpace. asynSpaceSearchByCatalog failed when ONLINE");
					TipTool
							.onCreateToastDialog(
									this.subview.activity,
									JarUtils.getResources().getString(
											R.string.umeng_common_pause_notification_prefix));
					RouteGuideController.a().F();
				}
			}
		}
	}
}
