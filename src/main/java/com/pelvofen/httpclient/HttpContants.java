/*
 * Holds global, mutable switches for network debugging, response caching and verbose logging, all
 * false until set.
 */
package com.pelvofen.httpclient;

public final class HttpContants {
    /**
     * openConnect 联网调试是否开启
     */
    public static boolean debugMode = false;
    /**
     * openConnect 联网缓冲是否开启
     */
    public static boolean cacheEnabled = false;
    /**
     * 日志显示开关
     */
    public static boolean verboseLog = false;
}
