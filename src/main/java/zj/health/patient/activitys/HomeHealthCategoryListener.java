package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;

class HomeHealthCategoryListener implements View.OnClickListener {
	/** 首页 */
	private final HomeActivity activity;

	HomeHealthCategoryListener(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, HealthCategoryActivity.class));
	}
}
