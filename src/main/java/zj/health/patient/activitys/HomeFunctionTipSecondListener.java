package zj.health.patient.activitys;

import android.view.View;
import android.widget.Toast;

import com.lanrelor.rubik.henanrmyy.R;

/** 触发功能提示 */
class HomeFunctionTipSecondListener implements View.OnClickListener {
	/** 首页 */
	private final HomeActivity activity;

	HomeFunctionTipSecondListener(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
	}
}
