package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;

/** 打开医院详情 */
class HomeHospitalListener implements View.OnClickListener {
	/** 首页 */
	private final HomeActivity activity;

	HomeHospitalListener(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		if (AppConfig.offlineMode) {
			activity.startActivity(new Intent(activity, HospitalDetailActivity.class));
		} else {
			activity.startActivity(new Intent(activity, HospitalWebDetailActivity.class));
		}
	}
}
