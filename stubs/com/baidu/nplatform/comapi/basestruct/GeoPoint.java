/* Stand-in for com.baidu.nplatform.comapi.basestruct.GeoPoint (Baidu navigation SDK, not available): a position in degrees x 100000. */
package com.baidu.nplatform.comapi.basestruct;

public final class GeoPoint {
    private int longitudeE6;
    private int latitudeE6;

    /** no position: not valid */
    public GeoPoint() {
    }

    public GeoPoint(int longitudeE6, int latitudeE6) {
        this.longitudeE6 = longitudeE6;
        this.latitudeE6 = latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    /** a position on the earth other than the 0,0 of no position */
    public boolean isValid() {
        return (longitudeE6 != 0 || latitudeE6 != 0)
                && Math.abs(longitudeE6) <= 180 * 100000 && Math.abs(latitudeE6) <= 90 * 100000;
    }
}
