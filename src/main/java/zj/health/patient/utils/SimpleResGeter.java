/*
 * Static shortcuts that read a string or a string array from the context's resources by id.
 */
package zj.health.patient.utils;

import android.content.Context;

/**
 * 
 * 读取字符串与字符串数组资源
 * 
 */
public final class SimpleResGeter {

	public static String getString(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	public static String[] getStringArray(Context context, int resId) {
		return context.getResources().getStringArray(resId);
	}
}
