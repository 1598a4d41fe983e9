/*
 * Checks a server for a newer app version and drives the user prompts that follow. getInstance
 * keeps one manager and swaps in the caller's Context each time. The constructor reads the
 * installed version name and the last skipped version, and attaches the shared Updataconfig. A
 * CheckThread posts that config through UpdataHttpClient and passes the raw reply to the
 * ParseInfoListener, which must fill latestVersion, downloadUrl, updateStatus and updateMessage.
 * The thread then compares versions and sends message codes to the handler. The handler shows
 * toasts or dialogs, starts UpdataService with "url" and "version" extras, or calls the exit
 * listener.
 */
package com.pelvofen.updata.manager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelvofen.tools.R;
import com.pelvofen.updata.manager.exception.UpdataHttpException;
import com.pelvofen.updata.manager.service.UpdataService;

/**
 * 自动升级的管理类 </br><strong>注:如果要自己解析返回的数据有以下几项必须要有</strong></br> <u>
 * 1..latestVersion 最新版本</br>
 * 2..downloadUrl 更新文件的下载路径</br>
 * 3..updateStatus "0"为可选更新;"1"为强制更新</br></u> 实例通过 getInstance 获得
 */
public final class UpdataManager {

	/**
	 * Shared config whose appVersion the constructor sets to the installed version name, so the
	 * check request reports it.
	 */
	Updataconfig config;
	// 下载的url
	public String downloadUrl;
	// 最新的版本号
	public String latestVersion;
	private int currentVersionCode;
	/**
	 * Compared by exact string equality with latestVersion; it is null when the package lookup
	 * fails, and then a check can only end in the "latest" branch.
	 */
	String currentVersionName;
	// 更新状态:"0".可选更新;"1".强制更新
	public String updateStatus;
	// 更新消息
	public String updateMessage;
	/**
	 * Read once at construction; the check thread reads the "app_version" preference again rather
	 * than using this value.
	 */
	private String cachedVersion;
	// SharedPreferences对象
	SharedPreferences preferences;
	// 上下文
	Context context;
	/**
	 * CheckThread passes this static instance, not its own manager field, to parseInfo.
	 */
	static UpdataManager instance;
	OnDialogListener dialogListener;
	/**
	 * Holds only dialogs built by dialogListener, so dismissDialog can close them; the built-in
	 * AlertDialogs are kept in locals instead.
	 */
	Dialog dialog;
	// 解析返回数据的接口
	public ParseInfoListener parseInfoListener;
	// 退出接口
	public OnExitListener exitListener;
	private final String tag = "UpdataManager";
	
	/**
	 * Tested right after each parseInfo call; when the parser leaves it true, the check ends there
	 * without comparing versions or posting more messages.
	 */
	boolean stopped = false;

	/**
	 * 获取实例
	 * 
	 * @param context
	 * @return
	 */
	public static synchronized UpdataManager getInstance(Context context) {
		// Created lazily under the class lock, so concurrent first calls still build one manager.
		if (instance == null) {
			instance = new UpdataManager(context);
		}
		// Toasts and dialogs use the most recent caller's Context, while preferences and config
		// stay bound to the Context of the first call.
		instance.context = context;
		return instance;
	}

	/**
	 * 在activity 实现 当 sataus 为1时，通知客户点击退出按钮后的退出处理
	 */
	public interface OnExitListener {
		/**
		 * exit
		 */
		public void onExit();
	}

	/**
	 * 定制Dialog
	 */
	public interface OnDialogListener {
		/**
		 * 可选更新的Dialog
		 * 
		 * @return
		 */
		public Dialog createOptionalDialog();

		/**
		 * 强制更新的Dialog
		 * 
		 * @return
		 */
		public Dialog createForceDialog();

	}

	/**
	 * parseInfo runs on the check thread with the raw reply, or on the handler with null after a
	 * request failure; it must set the public fields on the given manager before returning.
	 */
	public interface ParseInfoListener {
		/**
		 * 解析返回的字符串，最终解析成后返回 latestVersion downloadUrl updateStatus updateMessage
		 * 这几个参数，加入一些加解密都可以在这里实现
		 */
		public void parseInfo(UpdataManager manager,String info);
	}

	/**
	 * Message codes: 1 already up to date (toast), -1 request failed, 2 optional update, 3 forced
	 * update, 6 no parser set, 7 exit requested.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				Toast.makeText(context, context.getString(R.string.app_current_is_new, currentVersionName), Toast.LENGTH_SHORT).show();
				break;
			case -1:
				UpdataHttpException status = (UpdataHttpException) msg.obj;
				Context con = context;
				// KIND values with no case here, such as 5, show no toast; kinds 2 and 4 share one
				// message.
				switch (status.KIND) {
				case 1:
					Toast.makeText(con, R.string.network_not_connected,
							Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(con, R.string.http_status_code_error,
							Toast.LENGTH_SHORT).show();
					break;
				case 7:
					Toast.makeText(con, R.string.app_run_code_error,
							Toast.LENGTH_SHORT).show();
					break;
				case 2:
					Toast.makeText(con, R.string.http_exception_error,
							Toast.LENGTH_SHORT).show();
					break;
				case 6:
					Toast.makeText(con, R.string.io_exception_error,
							Toast.LENGTH_SHORT).show();
					break;
				case 4:
					Toast.makeText(con, R.string.http_exception_error,
							Toast.LENGTH_SHORT).show();
					break;
				}
				// 请求失败时以空数据通知解析接口
				String t = null;
				// The parser still receives null after a failure, so it can clear or react to the
				// failed state; with no parser, message 6 is posted instead.
				if(parseInfoListener == null) {
					handler.sendEmptyMessage(6);
				} else {
					try {
						parseInfoListener.parseInfo(instance, t);
					
						if(stopped)
							return;
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 2:
				// 可选更新
				if (dialogListener != null) {
					// Kept in the field so the public View listeners can dismiss it through
					// dismissDialog.
					dialog = dialogListener.createOptionalDialog();
					dialog.show();
				} else {
					AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
					alertBuilder.setTitle(context.getString(R.string.app_find_new_title, latestVersion));
					alertBuilder.setMessage(updateMessage);
					alertBuilder.setPositiveButton(R.string.app_need,
							new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									Intent updateIntent = new Intent(context,
											UpdataService.class);
									updateIntent.putExtra("url",
											downloadUrl);
									updateIntent.putExtra("version",
											latestVersion);
									context.startService(updateIntent);
								}
							});
					alertBuilder.setNegativeButton(R.string.app_cancel,
							new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									// 在可选更新的情况下点击取消就不提醒此版本更新
									preferences.edit()
											.putString(
													"app_version",
													latestVersion).commit();
								}
							});
					final Dialog dialog = alertBuilder.create();
					// Only outside touches are blocked, so the back key can still close the
					// optional dialog without recording a skip.
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
				break;
			case 3:
				// 强制更新
				if (dialogListener != null) {
					dialog = dialogListener.createForceDialog();
					dialog.show();
				} else {
					AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
					alertBuilder.setTitle(context.getString(R.string.app_find_new_title, latestVersion));
					alertBuilder.setMessage(updateMessage);
					alertBuilder.setPositiveButton(R.string.app_ok,
							new AlertDialog.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									// 强制更新点击确定时通知退出并开始下载
									Message msg = handler.obtainMessage();
									// onExit runs after startService, because this message is
									// handled only once the click callback returns.
									msg.what = 7;
									handler.sendMessage(msg);
									Intent updateIntent = new Intent(context,
											UpdataService.class);
									updateIntent.putExtra("url",
											downloadUrl);
									updateIntent.putExtra("version",
											latestVersion);
									context.startService(updateIntent);
								}
							});
					alertBuilder.setNegativeButton(R.string.app_quit,
							new AlertDialog.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									// 强制更新点击退出时通知退出
									Message msg = handler.obtainMessage();
									msg.what = 7;
									handler.sendMessage(msg);
								}
							});
					final Dialog dialog = alertBuilder.create();
					// Back key and outside touches are both blocked, so the forced dialog closes
					// only through update or quit.
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
				break;

			case 6:
				Toast.makeText(context, "没有设置解析接口", Toast.LENGTH_SHORT).show();
				break;

			case 7:
				if (exitListener != null) {
					exitListener.onExit();
				} else {
					Toast.makeText(context, "没有设置退出接口", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			}
		}
	};
	
	/**
	 * For custom dialogs: closes the stored dialog and starts the download service;
	 * confirmClickListener below behaves the same.
	 */
	public View.OnClickListener downloadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismissDialog();
			Intent updateIntent = new Intent(context,UpdataService.class);
			updateIntent.putExtra("url",downloadUrl);
			updateIntent.putExtra("version",latestVersion);
			context.startService(updateIntent);
		}
	};
	public View.OnClickListener confirmClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismissDialog();
			Intent updateIntent = new Intent(context,UpdataService.class);
			updateIntent.putExtra("url",downloadUrl);
			updateIntent.putExtra("version",latestVersion);
			context.startService(updateIntent);
		}
	};
	/**
	 * Records the offered version as skipped, matching the built-in cancel button, so later
	 * automatic checks stay silent for it.
	 */
	public View.OnClickListener skipVersionClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismissDialog();
			preferences.edit().putString(
					"app_version",latestVersion).commit();
		}
	};
	/**
	 * Exits through message 7, so onExit or the missing-listener toast runs on the handler.
	 */
	public View.OnClickListener exitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismissDialog();
			Message msg = handler.obtainMessage();
			msg.what = 7;
			handler.sendMessage(msg);
		}
	};

	private UpdataManager(Context context) {
		super();
		this.context = context;
		// 获取当前的应用上次的版本号
		preferences = this.context.getSharedPreferences(
				"updata_info", 0);
		// Version the user last skipped, or null if none was stored.
		cachedVersion = preferences.getString("app_version", null);
		PackageInfo info;
		try {
			info = this.context.getPackageManager().getPackageInfo(
					this.context.getPackageName(), 0);
			currentVersionName = info.versionName;
			currentVersionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			currentVersionName = null;
			// Fallback when the package lookup fails; the null name makes update checks report
			// "latest".
			currentVersionCode = 1;
			if (UpdataConstants.debug) {
				Log.d(tag, "get current version exception");
			}
		}
		// 获取基础配置
		config = Updataconfig.getInstance(context.getApplicationContext());
		config.appVersion = currentVersionName;
	}
	
	/**
	 * With sendLatest true, the "already latest" toast is shown and a skipped optional version is
	 * offered again; with false, both are suppressed.
	 */
	public static class CheckThread  extends java.lang.Thread {

		private final boolean sendLatest;  
		final UpdataManager manager;

		public CheckThread(UpdataManager manager, boolean sendLatest) {
			super();
			this.manager = manager;
			this.sendLatest = sendLatest;
		}

		@Override
		public void run() { 
			super.run();
			String t = null;
			try {
				// A failed request throws UpdataHttpException, which skips parsing and goes to the
				// handler as message -1.
				t = UpdataHttpClient.postRequest(manager.config);
				
				if(manager.parseInfoListener == null) {
					manager.handler.sendEmptyMessage(6);
				} else {
					try {					
						// The parser runs on this background thread, and the fields it sets are
						// read right after it returns.
						manager.parseInfoListener.parseInfo(instance, t);
					
						if(manager.stopped)
							return;
					} catch(Exception e) {
						// A parser exception ends the check silently, with no toast or dialog.
						e.printStackTrace();
						return;
					}
					
					// A null reply stops the check after parsing, with no message sent.
					if(t != null) {	
						String currentVer = manager.currentVersionName;
						String availVer = manager.latestVersion;
						// 比较版本
						if ((currentVer == null) || (availVer == null) || manager.downloadUrl == null || manager.updateStatus == null) {
							if (UpdataConstants.debug) {
								Log.e(manager.tag, String.format("null point exception, appVersionName: %s, currentVersion: %s, downloadUrl:%s",
										 currentVer, availVer, manager.downloadUrl) );
							}
							
							manager.sendLatestMessage(sendLatest);
							
							return; 
						}
						if (UpdataConstants.debug) {
							Log.d(manager.tag, String.format("appVersionName: %s, currentVersion: %s, downloadUrl:%s",
									currentVer, availVer, manager.downloadUrl) );
						}
						
						// Any string difference counts as an update, even when the server version
						// is lower: current "1.2" against "1.10" or "1.2.0" still prompts.
						if (currentVer.equals(availVer)) {
							manager.sendLatestMessage(sendLatest);
							
							if (UpdataConstants.debug)
								Log.d(manager.tag, "current version is new");
						} else {
							if (manager.updateMessage == null) {
								// Falls back to the app_message resource when the parser supplies
								// no text.
								manager.updateMessage = manager.context.getString(R.string.app_message);
							}
							// 判断是否是强制更新
							if (UpdataConstants.debug) {
								Log.d(manager.tag, "current status: " + manager.updateStatus);
								Log.d(manager.tag, "current message: " + manager.updateMessage);
							}

							// "1" forces the prompt even for a skipped version. With "0", skipped
							// "2.1", latest "2.1" and sendLatest false, the check falls to
							// sendLatestMessage(false) and shows nothing. Other status values are
							// treated as no update.
							if ("1".equals(manager.updateStatus)) {
								manager.handler.sendEmptyMessage(3);
							} else if ("0".equals(manager.updateStatus) && (sendLatest || !availVer.equals(manager.preferences.getString("app_version", null)))) {
								manager.handler.sendEmptyMessage(2);
							} else {
								manager.sendLatestMessage(sendLatest);
							}
						}
					}
				}
			} catch (UpdataHttpException e) {
				e.printStackTrace();
				Message msg = manager.handler.obtainMessage();
				msg.what = -1;
				// The exception rides in msg.obj so the handler can read its KIND.
				msg.obj = e;
				manager.handler.sendMessage(msg);
				return;
			} 
		
		}
	}

	/**
	 * Background checks pass false so an up-to-date app stays silent; user-started checks pass
	 * true to get the toast.
	 */
	private void sendLatestMessage(boolean sendLatest) {
		if(sendLatest) {
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Has no effect on the built-in AlertDialogs, which are never stored in the dialog field.
	 */
	public final void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
