/*
 * Lazily built singleton that answers panorama lookups by coordinates, pid, iid or indoor iid by
 * passing each to an AppDataEngine. getInstance creates the instance and runs initEngine. If the
 * engine cannot be created, the instance is discarded and null is returned, so the next call tries
 * again.
 */
package com.baidu.pplatform.comapi.panorama;

import android.os.Handler;

import com.baidu.pplatform.comjni.engine.MessageProxy;
import com.baidu.pplatform.comjni.map.dataengine.AppDataEngine;

public class PanoramaManager {
	
	private static PanoramaManager instance = null;
	private AppDataEngine engine = null;
	PanoramaMessageDispatcher messageDispatcher = null;
	private Handler messageHandler = null;
	
	private PanoramaManager() {
	}
	
	public static PanoramaManager getInstance() {
		if (instance == null) {
			instance = new PanoramaManager();
			if (!instance.initEngine()) {
				instance = null;
			}
		}
		return instance;
	}
	
	/**
	 * 通过经纬度坐标获得街景地址
	 * @param longitude
	 * @param latitude
	 */
	public String getPanoramaByLocation(double longitude, double latitude) {
		return engine.getPanoramaByLocation(longitude, latitude);
	}
	
	/**
	 * 通过整型坐标获得街景地址
	 * @param x
	 * @param y
	 */
	public String getPanoramaByLocation(int x, int y) {
		return engine.getPanoramaByLocation(x, y);
	}
	
	/**
	 * 通过PId获得街景地址
	 * @param panoId
	 */
	public String getPanoramaByPid(String panoId) {
		return engine.getPanoramaByPId(panoId);
	}
	
	/**
	 * 通过指定IId获得室内全景推荐体验内容信息
	 */
	public String getIndoorPanoramaRecommend(String indoorPanoramaIid){
		return engine.getIndoorPanoramaRecommendInfo(indoorPanoramaIid);
	}
	
	/**
	 * 通过IId获得街景地址
	 * @param iid
	 */
	public String getPanoramaByIid(String iid) {
		return engine.getPanoramaByIId(iid);
	}
	
	boolean initEngine() {
		if (engine == null) {
			engine = new AppDataEngine();
			// A Create result of 0 counts as failure; the engine is dropped so a later initEngine
			// starts over.
			if (engine.Create() == 0) {
				engine = null;
				return false;
			}
			messageDispatcher = new PanoramaMessageDispatcher();
			messageHandler = new PanoramaMessageHandler(this);
			// Registers the handler for message 65289, the same value PanoramaMessageDispatcher
			// requires in message.what.
			MessageProxy.registerMessageHandler(
					65289,
					messageHandler);
		}
		return true;
	}


}
