/*
 * Abstract application class that builds shared services in onCreate and exposes them through the
 * static instance and its getters. onCreate creates the HttpClient and initialises AppConfig. It
 * then picks a root folder on external storage, or under internal files when storage is not
 * mounted, and builds a bitmap cache whose disk part lives under that root. Next it rebuilds the
 * bundled health database whenever the version stored in the app_set preferences differs from
 * HealthSqliteHealper's version. Finally it creates the AppConfig directories when storage is
 * mounted and starts an empty pending-activity list. Subclasses supply the home screen through
 * getHomeClass.
 */
package com.lanrelor.resource;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.lanrelor.rubik.user.model.UserModel;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.db.HealthSqliteHealper;
import zj.health.patient.model.HospitalModel;

public abstract class AppContext extends AbsHttpContext implements
		NetworkedCacheableImageView.BitmapLruCacheListener {

	/**
	 * Assigned in onCreate; null before the application has been created.
	 */
	public static AppContext instance;
	public static String httpUserAgent;
	public static String databasePath;
	public static HospitalModel hospital;
	public static int launchCount = 0;
	public static boolean isLoggedIn;
	public static UserModel user;

	File rootDir;
	/**
	 * Stays null when external storage is not mounted, since only that branch assigns it.
	 */
	public File recordDir;

	private HttpClient httpClient;
	private BitmapLruCache bitmapCache;
	/**
	 * Raw list filled by addPendingActivities and emptied by clearPendingActivities; null until
	 * onCreate runs.
	 */
	private ArrayList pendingActivities;

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;
		
		httpClient = new HttpClient(this);
		// Must come before the root folder choice below, which reads AppConfig.packageName as set
		// by the AppConfig constructor.
		AppConfig.getInstance(this);
		httpUserAgent = httpClient.userAgent;

		// "mounted" is the value of Environment.MEDIA_MOUNTED.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			rootDir = new File(Environment.getExternalStorageDirectory(),
					AppConfig.packageName);
		} else {
			rootDir = new File(getFilesDir(), AppConfig.packageName);
		}
		rootDir.mkdirs();

		// File resolves the leading slash as a child of rootDir, giving rootDir/image.
		File imageCacheDir = new File(rootDir, "/image");
		imageCacheDir.mkdirs();
		// memory cache sized from the heap, disk cache in imageCacheDir
		bitmapCache = new BitmapLruCache.Builder(this).setMemoryCacheEnabled(true)
				.setMemoryCacheMaxSizeUsingHeapSize(0.125F)
				.setDiskCacheEnabled(true).setDiskCacheLocation(imageCacheDir).build();

		File databasesDir = new File(rootDir, "/databases");
		if (!databasesDir.exists()) {
			databasesDir.mkdirs();
		}
		File dbFile = new File(databasesDir, "health.db");
		boolean databaseUpdated = false;
		// A fresh install has no stored version and reads 0 here.
		int oldVersion = getSharedPreferences("app_set", Context.MODE_PRIVATE)
				.getInt("health_db_version", 0);
		// Any difference, higher or lower, counts as an update.
		if (oldVersion != HealthSqliteHealper.getDBaseVersion()) {
			databaseUpdated = true;
		}
		if (databaseUpdated) {
			if (dbFile.exists()) {
				// The old file is discarded, so data written to it does not survive a version
				// change.
				dbFile.delete();
			}
			try {
				dbFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile.getAbsoluteFile(), null);
			new HealthSqliteHealper(this).onCreate(db);
			db.close();

			int resourceId = R.raw.health;
			// doInBackground is called directly, so the copy runs synchronously on this thread;
			// its FileOutputStream truncates dbFile and writes the raw resource over it.
			new ResourceCopyTask(this, resourceId).doInBackground(dbFile);
			// The new version is recorded only after the copy has returned, so a crash before this
			// line repeats the rebuild on the next start.
			getSharedPreferences("app_set", Context.MODE_PRIVATE).edit().putInt(
					"health_db_version",
					HealthSqliteHealper.getDBaseVersion()).commit();
		}
		databasePath = dbFile.getAbsolutePath();

		// This second call returns the existing instance and only refreshes the stored context.
		AppConfig.getInstance(this);
		boolean hasMounted = "mounted".equals(Environment.getExternalStorageState());
		if (hasMounted) {
			File file = new File(AppConfig.appDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			
			Log.v("HttpClient", AppConfig.updateDir);
			file = new File(AppConfig.updateDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(AppConfig.photoDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(AppConfig.imageDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(AppConfig.cacheDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			recordDir = new File(AppConfig.recordDir);
			if (!recordDir.exists()) {
				recordDir.mkdirs();
			}
		}

		pendingActivities = new ArrayList();
		
		// An empty HospitalModel; nothing in this class fills it.
		hospital = new HospitalModel();
	}

	public static AppContext getInstance() {
		return instance;
	}

	public abstract Class getHomeClass();

	@Override
	public final BitmapLruCache getBitmapCache() {
		return bitmapCache;
	}

	@Override
	public final HttpClient getHttpClient() {
		return httpClient;
	}

	public final ArrayList getPendingActivities() {
		return pendingActivities;
	}

	public final void addPendingActivities(ArrayList activities) {
		// Throws NullPointerException if called before onCreate or with a null list.
		pendingActivities.addAll(activities);
	}

	public final void clearPendingActivities() {
		pendingActivities.clear();
	}
}
