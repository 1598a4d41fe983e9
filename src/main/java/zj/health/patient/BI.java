/*
 * Restores or saves an activity's state: with a saved bundle it restores fields from that bundle
 * through Icepick, otherwise it fills them from the launching intent through Dart.
 */
package zj.health.patient;

import android.app.Activity;
import android.os.Bundle;

import com.f2prateek.dart.Dart;
import com.github.dalvora.icepick.bundle.Bundles;

public final class BI {
	public static void restoreState(final Activity activity, final Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			Bundles.restoreInstanceState(activity, savedInstanceState);
		}
		else {
			Dart.inject(activity);
		}
	}

	public static void saveState(final Activity activity, final Bundle outState) {
		Bundles.saveInstanceState(activity, outState);
	}
}
