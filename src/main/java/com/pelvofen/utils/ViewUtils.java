package com.pelvofen.utils;

import android.view.View;

/**
 * 视图显示状态工具
 */
public final class ViewUtils {

	/**
	 * gone 为 true 时设为 GONE, 否则设为 VISIBLE
	 */
	public static <V extends View> V setGone(final V view, final boolean gone) {
		if (view != null) {
			if (gone) {
				if (View.GONE != view.getVisibility())
					view.setVisibility(View.GONE);
			} else {
				if (View.VISIBLE != view.getVisibility())
					view.setVisibility(View.VISIBLE);
			}
		}
		return view;
	}

	/**
	 * hidden 为 true 时设为 INVISIBLE, 否则设为 VISIBLE
	 */
	public static <V extends View> V setHidden(final V view, final boolean hidden) {
		if (view != null) {
			if (hidden) {
				if (View.INVISIBLE != view.getVisibility())
					view.setVisibility(View.INVISIBLE);
			} else {
				if (View.VISIBLE != view.getVisibility())
					view.setVisibility(View.VISIBLE);
			}
		}
		return view;
	}
}
