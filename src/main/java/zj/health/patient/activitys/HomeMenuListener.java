package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.user.LoginActivity;

/** 打开 侧边栏菜单 */
class HomeMenuListener implements View.OnClickListener {
	/** 首页 */
	private final HomeActivity activity;

	HomeMenuListener(HomeActivity activity) {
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
			Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
		} else {
			if (AppContext.isLoggedIn) {
				activity.slidingMenu.showMenu(false);
			} else {
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
			}
		}
	}
}
