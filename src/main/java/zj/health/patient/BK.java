/*
 * Thin static wrappers over ButterKnife view injection and findViewById, with generic return types
 * so callers need no explicit cast.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public final class BK {

	public static void bindActivity(final Activity target) {
		ButterKnife.inject(target);
	}

	public static void bindObject(final Object target) {
		// Despite its name this clears the ButterKnife injections on target through reset; it does
		// not bind.
		ButterKnife.reset(target);
	}

	public static void bindTo(final Object target, final Activity source) {
		ButterKnife.inject(target, source);
	}

	public static void bindView(final Object target, final View source) {
		ButterKnife.inject(target, source);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findViewIn(final Activity activity, final int id) {
		return (T) activity.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findViewIn(final View view, final int resId) {
		return (T) view.findViewById(resId);
	}
}
