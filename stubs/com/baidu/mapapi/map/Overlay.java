/* Stand-in for com.baidu.mapapi.map.Overlay (Baidu map SDK, not available): something laid on the map. */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
