/* Stand-in for com.baidu.nplatform.comapi.basestruct.MapStatus (Baidu navigation SDK, not available): the navigation map's centre (Mercator), level and view. */
package com.baidu.nplatform.comapi.basestruct;

public final class MapStatus {
    public int _CenterPtX;
    public int _CenterPtY;
    public float _Level = 15;
    public int _Rotation;
    public int _Overlooking;
    public long _Xoffset;
    public long _Yoffset;

    public MapStatus copy() {
        MapStatus status = new MapStatus();
        status._CenterPtX = _CenterPtX;
        status._CenterPtY = _CenterPtY;
        status._Level = _Level;
        status._Rotation = _Rotation;
        status._Overlooking = _Overlooking;
        status._Xoffset = _Xoffset;
        status._Yoffset = _Yoffset;
        return status;
    }
}
