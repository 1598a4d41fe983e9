/*
 * Process-wide static holder for one map location; init fills every field and release clears them
 * all.
 */
package com.lanrelor.rubik.location.utils;

import android.content.Context;

/**
 * 百度地图初始化: 保存医院的位置 (纬度, 经度), 所在城市和名称, 供导航和周边页面使用
 */
public class BaiduMapInit {
    public static double latitude;
    public static double longitude;
    public static String city;
    public static String title;
    public static String address;

    /**
     * Latitude is parsed first, so a bad longitude string throws NumberFormatException after
     * latitude has already changed. Address simply copies city.
     */
    public static void init(Context context, String latitude, String longitude, String city, String name) {
        BaiduMapInit.latitude = Double.parseDouble(latitude);
        BaiduMapInit.longitude = Double.parseDouble(longitude);
        BaiduMapInit.city = city;
        BaiduMapInit.title = name;
        BaiduMapInit.address = city;
    }

    public static void release(Context context) {
        latitude = 0;
        longitude = 0;
        city = null;
        title = null;
        address = null;
    }
}
