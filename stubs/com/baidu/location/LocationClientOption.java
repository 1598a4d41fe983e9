/* Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK, not available): how a LocationClient locates (only the time between fixes matters here). */
package com.baidu.location;

public final class LocationClientOption {
    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setAddrType(String addrType) {
    }

    public void setCoorType(String coorType) {
    }

    /** the time between two fixes in ms; under 1000 only one fix is reported */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setTimeOut(int timeOut) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
