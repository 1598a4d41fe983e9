/* Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK, not available): the icon of a marker, by resource id. */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    /** the drawable resource of the icon */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
