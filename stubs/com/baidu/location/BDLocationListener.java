/* Stand-in for com.baidu.location.BDLocationListener (Baidu location SDK, not available): receives position fixes. */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
