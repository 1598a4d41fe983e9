/* Stand-in for com.baidu.pplatform.comapi.panorama.PanoramaListener (Baidu panorama engine, not available): told the engine's panorama messages. */
package com.baidu.pplatform.comapi.panorama;

public interface PanoramaListener {

    void onPanoramaMessage(int code, int value);
}
