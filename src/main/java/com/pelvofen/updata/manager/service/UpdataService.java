/*
 * Runs one APK download in the background and mirrors it in a custom notification. onStartCommand
 * reads the url, version, name and icon extras and builds the notification at 1%. It then picks a
 * target file and starts a DownloadThread, which passes the url, file and the service's handler n
 * to UpdataHttpClient. Handler codes 1, 2 and 3 update progress, show a failure, or show
 * completion and open the installer; codes 2 and 3 also stop the service. The handler is created
 * with the service, so these updates run on the creating thread, not the download thread.
 */
package com.pelvofen.updata.manager.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.pelvofen.tools.R;
import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdataHttpClient;
import com.pelvofen.updata.manager.Updataconfig;

import java.io.File;

/**
 * 文件更新下载重要Servier
 * */
public class UpdataService extends Service {

	NotificationManager d = null;
	Notification e = null;
	NotificationCompat.Builder f;
	RemoteViews g;
	private Intent h = null;
	PendingIntent i = null;
	Updataconfig j;
	/**
	 * Notification id set in onCreate; every later notify reuses it, so progress, error and
	 * completion replace one entry.
	 */
	int k;
	/**
	 * Download url, also used as the VIEW target when the download fails.
	 */
	String a;
	private String b;
	/**
	 * Target APK file, opened by code 3 once the download completes.
	 */
	File c;
	/**
	 * Set by the first accepted start, so later starts never launch a second download.
	 */
	private boolean l = false;
	/**
	 * True when the start intent supplied a name or icon, which skips loading app info.
	 */
	private boolean m = false;

	/**
	 * Code 1 carries the total in arg1 and the amount done in arg2; codes 2 and 3 carry nothing.
	 */
	@SuppressLint("HandlerLeak")
	final Handler n = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				int total = msg.arg1;
				int current = msg.arg2;
				// Percent uses integer division after scaling: total 200 and current 50 give 5000
				// / 200 = 25, shown as 25%. Total must be nonzero.
				UpdataService.this.g
						.setProgressBar(
								R.id.notification_progress_layout_number_progress_bar,
								100, current * 100 / total, false);
				UpdataService.this.g.setTextViewText(
						R.id.notification_progress_layout_tv_progress,
						new StringBuilder(String.valueOf((current * 100 / total)))
								.append("%").toString());
				// Posting e again under id k replaces the shown entry instead of adding a new one.
				UpdataService.this.d.notify(UpdataService.this.k,
						UpdataService.this.e);
				break;
			}
			case 2: {
				// On failure, tapping the entry opens the download url itself.
				Uri uri = Uri.parse(UpdataService.this.a);
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				intent.setFlags(268435456);
				UpdataService.this.i = PendingIntent.getActivity(
						UpdataService.this, 0, intent, 0);
				UpdataService.this.g.setImageViewResource(
						R.id.notification_progress_layout_iv,
						UpdataService.this.j.iconRes);
				// Hides the progress area and shows the content text, so the entry becomes a
				// message.
				UpdataService.this.g.setViewVisibility(
						R.id.notification_progress_layout_progress, 8);
				UpdataService.this.g.setViewVisibility(
						R.id.notification_progress_layout_tv_content, 0);
				UpdataService.this.g.setTextViewText(
						R.id.notification_progress_layout_tv_title,
						UpdataService.this.j.appName);
				UpdataService.this.g.setTextViewText(
						R.id.notification_progress_layout_tv_content,
						UpdataService.this.getString(R.string.app_download_error));
				UpdataService.this.f.setContent(UpdataService.this.g);
				UpdataService.this.e.contentIntent = UpdataService.this.i;
				UpdataService.this.d.notify(UpdataService.this.k,
						UpdataService.this.e);
				// Ends the service once the error is shown; onDestroy then clears any queued
				// messages.
				UpdataService.this.stopSelf();
				break;
			}
			case 3: {
				// On completion the APK is opened twice: as the entry's tap action, and at once
				// through startActivity below. The installer therefore appears without a tap.
				Uri uri = Uri.fromFile(UpdataService.this.c);
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setFlags(268435456);
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
				UpdataService.this.i = PendingIntent.getActivity(
						UpdataService.this, 0, intent, 0);
				UpdataService.this.e.contentIntent = UpdataService.this.i;
				UpdataService.this.e.defaults = 1;
				UpdataService.this.g.setImageViewResource(
						R.id.notification_progress_layout_iv,
						UpdataService.this.j.iconRes);
				UpdataService.this.g.setViewVisibility(
						R.id.notification_progress_layout_tv_content, 0);
				UpdataService.this.g.setViewVisibility(
						R.id.notification_progress_layout_progress, 8);
				UpdataService.this.g.setTextViewText(
						R.id.notification_progress_layout_tv_title,
						UpdataService.this.j.appName);
				UpdataService.this.g.setTextViewText(
						R.id.notification_progress_layout_tv_content,
						UpdataService.this.getString(R.string.app_download_complete));
				UpdataService.this.f.setContent(UpdataService.this.g);
				UpdataService.this.d.notify(UpdataService.this.k,
						UpdataService.this.e);
				UpdataService.this.startActivity(intent);
				UpdataService.this.stopSelf();
				break;
			}
			}
		}
	};

	public void onCreate() {
		super.onCreate();
		// The millisecond clock cast to int keeps its low 32 bits, giving each service instance
		// its own entry id.
		this.k = ((int) System.currentTimeMillis());
		this.j = Updataconfig.getInstance(this);
		if (UpdataConstants.debug) {
			Log.i("UpdataService", "updata service start");
		}
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		if (UpdataConstants.debug) {
			Log.i("UpdataService", "updata onStartCommand start");
		}
		// A null intent, or a download already running, returns without touching any state.
		if ((intent == null) || (this.l)) {
			return super.onStartCommand(intent, flags, startId);
		}
		this.l = true;
		this.a = intent.getStringExtra("url");
		this.b = intent.getStringExtra("version");
		String name = intent.getStringExtra("name");
		// A non-empty name or an icon other than -1 overrides the shared config and marks the info
		// as given.
		if (!TextUtils.isEmpty(name)) {
			this.j.appName = name;
			this.m = true;
		}
		int icon = intent.getIntExtra("ico", -1);
		if (-1 != icon) {
			this.j.iconRes = icon;
			this.m = true;
		}
		// App info is loaded from the package only when neither extra was given. A
		// NameNotFoundException is printed and the config values stay as they were.
		if (!this.m) {
			try {
				this.j.loadAppInfo(this);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			this.m = false;
		}

		this.d = ((NotificationManager) getSystemService("notification"));
		this.h = new Intent();
		// Placeholder tap action with an empty intent, used until codes 2 or 3 replace it.
		this.i = PendingIntent.getActivity(this, 0, this.h, 268435456);
		this.f = new NotificationCompat.Builder(this);
		this.f.setSmallIcon(this.j.iconRes);
		this.f.setContentIntent(this.i);
		this.g = new RemoteViews(getPackageName(),
				R.layout.layout_notification_item);
		this.g.setTextViewText(R.id.notification_progress_layout_tv_title,
				getString(R.string.app_downloading,
						new Object[] { this.j.appName }));
		// The bar starts at 1 of 100, matching the 1% label set next.
		this.g.setProgressBar(
				R.id.notification_progress_layout_number_progress_bar, 100, 1,
				false);
		this.g.setTextViewText(R.id.notification_progress_layout_tv_progress,
				"1%");
		this.f.setContent(this.g);
		this.e = this.f.getNotification();
		this.d.notify(this.k, this.e);
		Handler handler = this.n;
		File dir;
		// With external storage mounted, files go into storeDir under its root. Otherwise the
		// system download cache directory is used.
		if (Environment.getExternalStorageState().equals("mounted")) {
			File externalDir = Environment.getExternalStorageDirectory();
			String dirName = this.j.storeDir;
			dir = new File(externalDir, dirName);
		} else {
			dir = Environment.getDownloadCacheDirectory();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// The name joins app name, version and .apk: name Foo with version 2.1 gives Foo2.1.apk. A
		// missing version extra adds the text null.
		String downloadFileName = String.valueOf(this.j.appName) + this.b + ".apk";
		this.c = new File(dir, downloadFileName);
		File file = this.c;
		String url = this.a;
		// The download runs on its own thread, so onStartCommand returns at once.
		new DownloadThread(handler, file, url).start();
		return super.onStartCommand(intent, flags, startId);
	}

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onDestroy() {
		super.onDestroy();
		// Clearing codes 1 to 3 stops a late progress, error or completion message from touching
		// the notification after the service is gone.
		this.n.removeMessages(3);
		this.n.removeMessages(2);
		this.n.removeMessages(1);
	}

	/**
	 * Holds the handler, target file and url for one download run.
	 */
	private final class DownloadThread extends Thread {

		private Handler handler;
		private File file;
		private String url;

		public DownloadThread(Handler handler, File file, String url) {
			this.handler = handler;
			this.file = file;
			this.url = url;
		}

		@Override
		public final void run() {
			super.run();
			try {
				// Success just returns. Any exception is printed and becomes code 2 on n, which
				// shows the error entry and stops the service.
				UpdataHttpClient.downloadFile(this.url, this.file, this.handler);
				return;
			} catch (Exception e) {
				e.printStackTrace();
				UpdataService.this.n.sendEmptyMessage(2);
			}
		}
	}

}
