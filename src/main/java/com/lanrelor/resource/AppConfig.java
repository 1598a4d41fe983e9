/*
 * Holds process-wide settings as static fields plus one instance that wraps a private
 * SharedPreferences file. getInstance must run first: it opens the preferences used by getValue
 * and putValue, and on its first call only, the constructor fills the package name and the
 * directory paths and loads the stored user name. That user name is the key that getSecureValue
 * and putSecureValue pass to AesUtils. The hospital id and the two page URLs built from it come
 * from the static block and can be replaced by applyHospitalSettings.
 */
package com.lanrelor.resource;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.pelvofen.utils.AesUtils;

import java.io.File;

public final class AppConfig {
	public static String packageName;
	public static String appDir;
	public static String recordDir;
	public static String updateDir;
	public static String photoDir;
	public static String imageDir;
	public static String cacheDir;

	private static Context appContext;
	private static AppConfig instance;

	public static boolean debugMode = false;
	public static boolean offlineMode = false;
	public static boolean forceUpdate = false;

	public static long hospitalId;
	public static String appPackageName;
	public static String loginActivityName;
	public static String reportActivityName;
	public static String registerHistoryActivityName;
	public static String hospitalDetailUrl;
	public static String hospitalDisclaimerUrl;
	static {
		// packageName is not yet set when the class is initialised
		appPackageName = packageName;

		hospitalId = 707;

		String pkg = "com.lanrelor.rubik";
		loginActivityName = pkg + ".user.LoginActivity";
		reportActivityName = pkg + ".report02.ReportPageMainActivity";
		registerHistoryActivityName = pkg + ".registration.UserRegisterHistoryActivity";
		// The id is copied into the URL text here, so a later change to hospitalId leaves these
		// strings unchanged unless they are rebuilt.
		hospitalDetailUrl = "http://wap.health-portal.example/hospitalDetail.htm?hospitalId=" + hospitalId;
		hospitalDisclaimerUrl = "http://wap.health-portal.example/hospitalDisclaimer.htm?hospitalId=" + hospitalId;
	}

	/**
	 * Replaces the id from the static initialiser and rebuilds both URLs, because those strings
	 * hold the old id as text.
	 */
	public static void applyHospitalSettings() {
		hospitalId = 1476;

		hospitalDetailUrl = "http://wap.health-portal.example/hospitalDetail.htm?hospitalId=" + hospitalId;
		hospitalDisclaimerUrl = "http://wap.health-portal.example/hospitalDisclaimer.htm?hospitalId=" + hospitalId;
	}

	private static SharedPreferences prefs = null;

	private AppConfig(Context context) {
		appContext = context;

		// Runs once, on the first getInstance call; the directory fields stay null until then.
		packageName = context.getPackageName();
		appPackageName = packageName;
		// The paths are only built as strings; nothing here creates the directories.
		appDir = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + packageName;
		recordDir = appDir + File.separator + "record";
		updateDir = appDir + File.separator + "update";
		photoDir = appDir + File.separator + "photo";
		imageDir = appDir + File.separator + "image";
		cacheDir = appDir + File.separator + "cache";

		// Reads through prefs, which getInstance assigns before it calls this constructor.
		loadUserName();
	}

	/**
	 * get AppConfig instance
	 * 
	 * @param context {@link Context} of application
	 * @return {@link AppConfig}
	 */
	public static AppConfig getInstance(Context context) {
		if (context == null) {
			throw new NullPointerException("AppConfig#Context con't null");
		}
		// Keeping the application context rather than the caller's means the static field holds no
		// Activity.
		context = context.getApplicationContext();
		appContext = context;
		// prefs is static and created once; later calls reuse it even when given another context.
		if (prefs == null) {
			prefs = appContext.getSharedPreferences("user_config",
					Context.MODE_PRIVATE);
		}

		if (instance == null) {
			instance = new AppConfig(context);
		}
		return instance;
	}

	private String userName;

	private void loadUserName() {
		// Preferences are read only when no name is in memory, so a name set by setUserName takes
		// precedence over the stored one.
		if (TextUtils.isEmpty(userName)) {
			userName = getValue("user_name");
		}
	}

	/**
	 * Set {@link AppConfig} username
	 * 
	 * @param userName
	 */
	public final void setUserName(String userName) {
		this.userName = userName;
		// putValue commits synchronously, so the name is on disk when this returns.
		putValue("user_name", userName);
	}

	public final String getUserName() {
		loadUserName();
		return userName;
	}

	public final String getSecureValue(String key) {
		String encrypted = getValue(key);
		if (TextUtils.isEmpty(encrypted)) {
			return null;
		}
		// The key is the user name currently in memory; the value must have been written under the
		// same name by putSecureValue.
		String decrypted = AesUtils.decrypt(userName, encrypted);
		return decrypted;
	}

	public final boolean putSecureValue(String key, String value) {
		// Without a user name there is no key, so nothing is written and false is returned.
		if (TextUtils.isEmpty(userName)) {
			return false;
		}
		if (TextUtils.isEmpty(value)) {
			// An empty value is stored as null, which SharedPreferences treats as removing the
			// key, so getSecureValue later returns null.
			putValue(key, null);
		} else {
			putValue(key, AesUtils.encrypt(userName, value));
		}
		return true;
	}

	/**
	 * Returns this so calls can be chained; commit writes synchronously and its boolean result is
	 * dropped.
	 */
	public final AppConfig putValue(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
		return this;
	}

	public static String getValue(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		// A missing key gives null; prefs must already be set by getInstance.
		return prefs.getString(key, null);
	}
}
