/*
 * Support-library counterpart of BaseActivity: it sets the static themeId before super.onCreate so
 * the theme applies before any layout inflates, and it pairs Analytics.beginSession on resume with
 * Analytics.endActivity on pause.
 */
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
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(themeId);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		setTheme(themeId);
		super.onResume();
		Analytics.beginSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.endActivity(this);
	}
}
