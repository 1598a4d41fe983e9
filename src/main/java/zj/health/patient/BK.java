package zj.health.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public final class BK {

	public static void bindActivity(final Activity target) {
		ButterKnife.a(target);
	}

	public static void bindObject(final Object target) {
		ButterKnife.a(target);
	}

	public static void bindTo(final Object target, final Activity source) {
		ButterKnife.a(target, source);
	}

	public static void bindView(final Object target, final View source) {
		ButterKnife.a(target, source);
	}

	public static View findViewIn(final Activity activity, final int id) {
		return activity.findViewById(id);
	}

	public static View findViewIn(final View view, final int resId) {
		return view.findViewById(resId);
	}
}
