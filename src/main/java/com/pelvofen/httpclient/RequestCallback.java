/*
 * Hooks that AppHttpRequest drives in order: onStart, parseResponse on a worker thread, then
 * onFinish followed by onSuccess or a failure message.
 */
package com.pelvofen.httpclient;

import android.os.Message;

import org.json.JSONObject;

/**
 * 请求回调: 开始, 解析应答, 成功, 结束与消息 (what 200 为成功)
 */
public interface RequestCallback {

    void onStart();

    Object parseResponse(JSONObject json) throws Exception;

    void onSuccess(Object result);

    void onFinish();

    void handleMessage(Message message);

    int getType();

    int getCode(int code);
}
