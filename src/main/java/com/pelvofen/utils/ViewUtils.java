package com.pelvofen.utils;

import android.view.View;

/**
 * 视图显示状态工具
 */
public final class ViewUtils {

	/**
	 * gone 为 true 时设为 GONE, 否则设为 VISIBLE
	 */
	public static void setGone(final View view, final boolean gone) {
		if (view != null) {
			view.setVisibility(gone ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * hidden 为 true 时设为 INVISIBLE, 否则设为 VISIBLE
	 */
	public static void setHidden(final View view, final boolean hidden) {
		if (view != null) {
			view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
		}
	}
}
