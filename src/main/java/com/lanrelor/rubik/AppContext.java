/*
 * Concrete application class for one hospital build. After the base setup, it switches AppConfig
 * to this build's hospital id and initialises the Baidu map helper with location strings from
 * resources. It also sets static feature flags on several activities. It names HomeActivity as the
 * home screen and releases the map helper in onTerminate.
 */
package com.lanrelor.rubik;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.user.UserCenterActivity;

import zj.health.patient.activitys.HomeActivity;

public class AppContext extends com.lanrelor.resource.AppContext {

	@Override
	public void onCreate() {
		super.onCreate();

		// Runs after AppConfig's static initialiser, so the id and URLs set here replace those
		// defaults.
		AppConfig.applyHospitalSettings();

		BaiduMapInit.init(instance, getString(R.string.hospital_location_latitude),
				getString(R.string.hospital_location_longitude),
				getString(R.string.hospital_location_city),
				getString(R.string.hospital_name));
		HospitalWebDetailActivity.showJavaScriptEnabled = true;
		UserCenterActivity.bookHistoryEnabled = true;
		UserCenterActivity.healthRecordsEnabled = false;
		UserCenterActivity.treateCardCaseEnabled = false;
		UserCenterActivity.userInfoEnabled = false;
		RegisterNoteActivity.showSubmitTwo = true;
	}

	@Override
	public final Class getHomeClass() {
		return HomeActivity.class;
	}

	@Override
	public void onTerminate() {
		// The map helper is released before super.onTerminate, the reverse of the order used in
		// onCreate.
		BaiduMapInit.release(instance);
		super.onTerminate();
	}
}
