package zj.health.patient.activitys;

import android.view.View;

class HomeUserInfoListener implements View.OnClickListener {
	/** 首页 */
	private final HomeActivity activity;

	HomeUserInfoListener(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		activity.userInfo(v);
	}
}
