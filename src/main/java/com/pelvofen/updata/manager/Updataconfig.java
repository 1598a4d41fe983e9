/*
 * Holds update-server settings from the raw resource "lanrelor_config" and builds the form body
 * for the check request. getInstance keeps one instance. Its constructor reads the app label and
 * icon, then the properties, and throws when required keys are missing. UpdataManager sets
 * appVersion after creation, before any request is built. buildRequestEntity lays out a JSON
 * object by http_version ("2" or "3") and sends it as the single UTF-8 form field "requestData".
 */
package com.pelvofen.updata.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class Updataconfig {

	public static final boolean logEnabled = UpdataConstants.debug;  

	/**
	 * Created on the first getInstance call and reused for every later request.
	 */
	private static Updataconfig instance;

	DefaultHttpClient httpClient;

	String url;

	String appKey;

	private String appId;

	String appVersion;

	public String appName;

	public int iconRes;

	String httpVersion;

	public String storeDir;

	/**
	 * 设备的唯一表示
	 */
	public static String deviceId = null;

	private Context context;

	private final String httpVersion2Code = "2";

	private final String httpVersion3Code = "3";

	private String apiName;

	/**
	 * The ...Request fields hold the JSON key names for version-2 requests, so the server's
	 * parameter names can be changed in the properties file.
	 */
	private String appKeyRequest = null;

	private String appIdRequest = null;

	private String appVersionRequest = null;

	private String appChannel = null;

	private String appTypeRequest = null;

	private String appExpandRequest = null;

	/**
	 * "int" makes version-2 requests send app_type as a number; any other value sends it as text.
	 */
	private String appTypeType = null;

	private String appExpand;

	private String appType = null;

	private Updataconfig(Context context) {
		super();
		this.context = context;
		// Only a failed package lookup is caught; the properties are then never read, apiName
		// stays null, and the check below throws.
		try {

			loadAppInfo(context);

			Properties properties = loadProperties(context);

			storeDir = properties.getProperty("store_dir");

			
			// A JVM system property "update_url" takes precedence over the file's "url".
			url = System.getProperty("update_url", properties.getProperty("url"));
			appKey = properties.getProperty("app_key");
			appId = properties.getProperty("app_id");
			apiName = properties.getProperty("api_name");
			httpVersion = properties.getProperty("http_version", "2");
			
			appIdRequest = properties.getProperty("appid_request", "app_id");
			appKeyRequest = properties.getProperty("appkey_request", "app_key");
			appVersionRequest = properties.getProperty("appversion_request", "client_version");
			appChannel = properties.getProperty("app_channel", "1");
			appExpand = properties.getProperty("app_expand");
			appExpandRequest = properties.getProperty("appexpand_request", "expand");
			appType = properties.getProperty("app_type", "1");
			appTypeRequest =  properties.getProperty("apptype_request", "type");
			appTypeType = properties.getProperty("app_type_type", "String");
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// Required keys: api_name and url always, and app_id when http_version is "2"; a missing
		// one fails construction with NullPointerException.
		if((apiName == null) || (url == null) || (appId == null && "2".equals(httpVersion)))
			throw new NullPointerException("update init params null point exption,you need set it in lanrelor_config.properties");
	}

	/**
	 * 读取应用的图标和名称，lanrelor_config 中配置的 app_name 优先
	 */
	public final void loadAppInfo(Context context)
			throws PackageManager.NameNotFoundException {
		String packageName = context.getPackageName();
		PackageManager pm = context.getPackageManager();
		Properties properties = loadProperties(context);

		// constant which reqeuest all meta-data from app
		ApplicationInfo appInfo = pm.getApplicationInfo(packageName,
				PackageManager.GET_META_DATA);
		iconRes = appInfo.icon;
		appName = appInfo.loadLabel(pm).toString();
		// A configured app_name replaces the package label.
		appName = properties.getProperty("app_name", appName);
	}

	/**
	 * Only IOException is handled; on a read failure the returned Properties is empty and callers
	 * fall back to their defaults.
	 */
	public static Properties loadProperties(Context context) {
		Properties properties = new Properties();
		try {
			int id = context.getResources().getIdentifier("lanrelor_config",
					"raw", context.getPackageName());
			InputStream iws = context.getResources().openRawResource(id);

			try {
				properties.load(iws);
			} finally {
				iws.close();
			}
		} catch (IOException e) {
			if (logEnabled)
				Log.e("Updataconfig",
						"Could not find the properties file. " + "#file name#"
								+ "lanrelor_config");
		}
		return properties;
	}

	public static Updataconfig getInstance(Context context) {
		if (instance == null) {
			instance = new Updataconfig(context);
		}
		return instance;
	}

	public final HttpEntity buildRequestEntity() throws UnsupportedEncodingException {
		
		JSONObject json = new JSONObject();
		try {
			// Version 2 puts credentials, api_name, channel and client version at the top level,
			// and type, expand and version_num inside a nested "params" object.
			if (httpVersion2Code.equals(httpVersion)) {
				JSONObject paramsObj = new JSONObject();
					json.put(appKeyRequest, appKey);
					json.put(appIdRequest, appId);
					json.put("api_name", apiName);
					json.put("api_Channel", appChannel);
					json.put(appVersionRequest, appVersion);

					// With app_type "1", "int" yields {"type":1} and the default "String" yields
					// {"type":"1"}, using the default key name.
					if ("int".equals(appTypeType))
						paramsObj.put(appTypeRequest, Integer.parseInt(appType));
					else
						paramsObj.put(appTypeRequest, appType);
					
					paramsObj.put(appExpandRequest, appExpand);
					paramsObj.put("version_num", appVersion);
					json.put("params", paramsObj);
			} else if (httpVersion3Code.equals(httpVersion)) {
				// Version 3 uses short keys: TX for the API name, T for the channel, D for the
				// device id and V for the version, plus a numeric "id" from app_type.
				json.put("TX", apiName);
				json.put("T", appChannel);
				
				// The device id is stored in a static field, so it is computed once per process
				// unless it is still null or the placeholder.
				if (deviceId == null || deviceId.equals("APP_DEVICEID_DEFAULT")) {
					if (context != null) {
						final TelephonyManager tm = (TelephonyManager) context
								.getSystemService(Context.TELEPHONY_SERVICE);
						final String tmDevice = ""
								+ tm.getDeviceId();
						final String tmSerial = "" + tm.getSubscriberId();
						final String androidId = ""
								+ android.provider.Settings.Secure.getString(
										context.getContentResolver(),
										android.provider.Settings.Secure.ANDROID_ID);

						// String concatenation turns null telephony or settings values into
						// "null", so hashing always has input; the high half comes from the
						// Android id and the low half from the device and subscriber hashes.
						UUID deviceUuid = new UUID(androidId.hashCode(),
								((long) tmDevice.hashCode() << 32)
										| tmSerial.hashCode());
						deviceId = deviceUuid.toString();
					} else {
						deviceId = "APP_DEVICEID_DEFAULT";
					}
				}
				
				json.put("D", deviceId);
				json.put("V", appVersion);
				int type = Integer.parseInt(appType);
				json.put("id", type);
				json.put("version_num", appVersion);
			}
		} catch (JSONException e1) {
			// On a JSON error the trace is printed and whatever keys were already added are still
			// sent.
			e1.printStackTrace();
		}
		if(UpdataConstants.debug)
			Log.d("Updataconfig", json.toString());
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("requestData", json.toString()));
		return new UrlEncodedFormEntity(list, HTTP.UTF_8);
	}

}
