/*
 * Base activity that sets the static themeId before super.onCreate, so the theme is in place
 * before any layout inflates. It also pairs Analytics.beginSession in onResume with
 * Analytics.endActivity in onPause.
 */
package zj.health.patient.activitys.base;

import android.app.Activity;
import android.os.Bundle;

import com.pelvofen.analytics.Analytics;

/**
 * activity基类
 */
public class BaseActivity extends Activity {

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
