/*
 * Base fragment that calls Analytics.beginFragment when resumed and Analytics.endFragment when
 * paused, each after the superclass call.
 */
package zj.health.patient.activitys.base;

import android.support.v4.app.Fragment;

import com.pelvofen.analytics.Analytics;

public class BaseFragment extends Fragment{
	
	@Override
	public void onResume() {
		super.onResume();
		Analytics.beginFragment(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Analytics.endFragment(this);
	}
}
