/*
 * Application base whose getHttpClient() AppHttpRequest uses to post requests; its static session
 * fills each request's S field.
 */
package com.pelvofen.httpclient.abs;

import android.app.Application;

import com.pelvofen.httpclient.client.HttpClient;

/**
 * 持有联网客户端的应用
 */
public abstract class AbsHttpContext extends Application {

    /** 登录后的会话, 随每个请求发送 */
    public static String session;

    public abstract HttpClient getHttpClient();
}
