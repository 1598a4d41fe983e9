package zj.health.patient.activitys.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelvofen.analytics.Analytics;

/**
 * FragmentActivity基类
 */
public class BaseFragmentActivity extends FragmentActivity{
	
	private static int themeId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(themeId);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		setTheme(themeId);
		super.onResume();
		Analytics.beginSession(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.endActivity(this);
	}
}
