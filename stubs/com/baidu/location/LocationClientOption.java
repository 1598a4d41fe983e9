/* Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK, not available): how a LocationClient locates. */
package com.baidu.location;

public final class LocationClientOption {
    boolean openGps;
    String addrType;
    String coorType = "gcj02";
    int scanSpan;
    int timeOut;
    boolean isNeedAddress;
    boolean needDeviceDirect;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** the time between two fixes in ms; under 1000 only one fix is reported */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
