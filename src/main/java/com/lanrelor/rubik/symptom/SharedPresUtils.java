/*
 * Reads and writes the symptom self-check settings in the private "symptom_config" preferences: a
 * tip-due flag, a sex flag, an age string and a pending-reset flag. Every setter commits
 * synchronously.
 */
package com.lanrelor.rubik.symptom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 症状自查的本地配置: 提示框, 性别, 年龄, 已选症状是否需要清空
 */
public final class SharedPresUtils {

	private static final String NAME = "symptom_config";

	// 是否还需要显示提示 (第一次进入时显示)
	private static final String TIPS = "tips";
	// 人体图的性别 (true 为男, 见 BodyPhotoFragment.isFemale)
	private static final String SEX = "sex";
	private static final String AGE = "age";
	// 重新开始自查时清空上次已选的症状
	private static final String PENDING_RESET = "pending_reset";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean isTipsShown(Context context) {
		// Stays true until saveTipsShown stores false, so the tip is due on first use.
		return getPreferences(context).getBoolean(TIPS, true);
	}

	public static void saveTipsShown(Context context) {
		getPreferences(context).edit().putBoolean(TIPS, false).commit();
	}

	public static boolean isFemale(Context context) {
		// An unset SEX key reads as true.
		return getPreferences(context).getBoolean(SEX, true);
	}

	public static void saveFemale(Context context, boolean value) {
		getPreferences(context).edit().putBoolean(SEX, value).commit();
	}

	public static boolean isMale(Context context) {
		// Uses the same SEX key and default as isFemale.
		return getPreferences(context).getBoolean(SEX, true);
	}

	public static String getAge(Context context) {
		// Age is stored as text; an unset value gives "16".
		return getPreferences(context).getString(AGE, "16");
	}

	public static void saveAge(Context context, String age) {
		getPreferences(context).edit().putString(AGE, age).commit();
	}

	public static boolean shouldClearPending(Context context) {
		// Defaults to false until setPendingReset stores a value; SymptomCheckActivity sets it to
		// true when a fresh check starts.
		return getPreferences(context).getBoolean(PENDING_RESET, false);
	}

	public static void setPendingReset(Context context, boolean reset) {
		getPreferences(context).edit().putBoolean(PENDING_RESET, reset).commit();
	}
}
