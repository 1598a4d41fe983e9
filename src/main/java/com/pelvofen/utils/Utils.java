/*
 * Screen size lookups in pixels, plus a helper that hands a URL to whatever app handles
 * ACTION_VIEW.
 */
package com.pelvofen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

public final class Utils {

	/**
	 * Reads the resources' current display metrics, so width and height swap with orientation.
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * 用浏览器打开链接
	 */
	public static void openUrl(Context context, String url) {
		// If no installed app can view the URL, startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}
}
