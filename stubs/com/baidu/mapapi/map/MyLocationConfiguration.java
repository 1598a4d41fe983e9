/* Stand-in for com.baidu.mapapi.map.MyLocationConfiguration (Baidu map SDK, not available): how the user's position is shown (the map draws nothing). */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }

    public enum LocationMode {
        NORMAL
    }
}
