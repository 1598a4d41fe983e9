/*
 * Defines the callbacks for one asynchronous request. parseResponse turns the raw AppResponse into
 * a parsed view or throws AppPaserException. The other methods report success, failure, message
 * display, Android Message handling and cancellation state.
 */
package com.pelvofen.httpclient.listener;

import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppResponse;
import com.pelvofen.httpclient.exception.AppPaserException;

/**
 * 异步请求
 */
public interface AppRequestHttpListener {

    RequestCallback getCallback();

    AppHttpResponseListener parseResponse(AppResponse appResponse) throws AppPaserException;

    void onFailure(int code, String message);

    void handleMessage(Message message);

    void onSuccess(Object result);

    void showMessage(String message);

    void showErrorMessage(String message);

    AppResponse getResponse();

    boolean isCancelled();

}
