/*
 * Sends one API call on a new thread and reports back on the main thread. send() wraps api_name,
 * the params and the session into one JSON object and posts it through the application's
 * HttpClient. It then parses the reply's R and M fields; only code 200 reaches the page hook and
 * the callback's parser. The outcome is posted to the main looper, where onFinish runs before
 * onSuccess or onFailure, and both forward a Message to the callback. A cancel() between send and
 * delivery suppresses all main-thread callbacks for that send.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvofen.httpclient.DefaultRequestFail;
import com.pelvofen.httpclient.DefaultToast;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.httpclient.listener.AppHttpResponseListener;
import com.pelvofen.httpclient.listener.AppRequestHttpListener;
import com.pelvofen.tools.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口请求: 发送 {api_name, params, S} 到接口地址, 应答 R 为 200 时交给回调解析
 */
public class AppHttpRequest implements AppRequestHttpListener {

    public String apiName;

    protected final Activity activity;
    protected final RequestCallback callback;
    /**
     * Collected by add(); request() sends this object as the params field.
     */
    protected final JSONObject params = new JSONObject();

    private AppResponse response;
    /**
     * Cleared by each send() and set by cancel(); only read through isCancelled().
     */
    private volatile boolean cancelled;
    /**
     * Counts cancel() calls; send() snapshots it so a result is dropped if any cancel happened
     * after that send started.
     */
    private volatile int cancels;

    public AppHttpRequest(Activity activity, RequestCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Returns this so calls chain, e.g. add("id", 5).add("name", "x"); a JSONException such as one
     * for a non-finite number is rethrown as IllegalArgumentException naming the key.
     */
    public final AppHttpRequest add(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public void request() {
        send(params);
    }

    /**
     * Does not stop the worker thread or the network call; it only makes the pending main-thread
     * delivery of the current send return early.
     */
    public final void cancel() {
        cancelled = true;
        cancels++;
    }

    /** 应答到达后 (解析前, 后台线程) */
    protected void onResponse(JSONObject json) {
    }

    /**
     * callback.onStart() runs synchronously on the caller's thread before the worker starts.
     */
    protected final void send(final JSONObject sendParams) {
        cancelled = false;
        // Example: cancels is 2 at send, a cancel() makes it 3, and the posted runnable returns
        // without calling onFinish.
        final int cancelsAtSend = cancels;
        callback.onStart();
        // Bound to the main looper, so delivery lands on the UI thread whichever thread called
        // send().
        final Handler handler = new Handler(Looper.getMainLooper());
        // The app's Application class must extend AbsHttpContext, or this cast throws
        // ClassCastException.
        final AbsHttpContext context = (AbsHttpContext) activity.getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                int code;
                String message;
                Object result = null;
                try {
                    JSONObject data = new JSONObject();
                    data.put("api_name", apiName);
                    data.put("params", sendParams);
                    // Reads the static session at send time; JSONObject.put with a null value
                    // removes the key, so no S field is sent while session is null.
                    data.put("S", AbsHttpContext.session);
                    // Blocks this worker thread on the network; the AppResponse is kept so
                    // getResponse() can expose the raw body and the R and M values parsed into it.
                    response = new AppResponse(null, null, context.getHttpClient().post(data.toString()), null);
                    AppHttpResponseListener parsed = parseResponse(response);
                    code = parsed.getCode();
                    message = parsed.getMessage();
                    // Other codes carry the server's M text to onFailure with a null result.
                    if (code == 200) {
                        onResponse(parsed.getJson());
                        result = callback.parseResponse(parsed.getJson());
                    }
                } catch (Exception e) {
                    // Any failure (network, a non-200 HTTP status, an unparsable body, or an
                    // exception from onResponse or the callback parser) collapses to code -1 with
                    // a generic resource message.
                    code = -1;
                    message = activity.getString(R.string.io_exception_error);
                }
                // Copied into finals so the anonymous Runnable can capture them.
                final int resultCode = code;
                final String resultMessage = message;
                final Object resultObject = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancels != cancelsAtSend) {
                            return;
                        }
                        // onFinish precedes both outcome hooks, so it fires once for every
                        // delivered send.
                        callback.onFinish();
                        if (resultCode == 200) {
                            onSuccess(resultObject);
                        } else {
                            onFailure(resultCode, resultMessage);
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    public final RequestCallback getCallback() {
        return callback;
    }

    @Override
    public final AppHttpResponseListener parseResponse(final AppResponse appResponse) throws AppPaserException {
        try {
            final JSONObject json = new JSONObject(appResponse.body);
            appResponse.code = json.optString("R");
            appResponse.message = json.optString("M");
            final int code = Integer.parseInt(appResponse.code);
            return new AppHttpResponseListener() {
                public int getCode() {
                    return code;
                }

                public String getMessage() {
                    return appResponse.message;
                }

                public String getBody() {
                    return appResponse.body;
                }

                public JSONObject getJson() {
                    return json;
                }
            };
        } catch (Exception e) {
            throw new AppPaserException(appResponse.body, e);
        }
    }

    @Override
    public final void onFailure(int code, String message) {
        Message msg = Message.obtain();
        // The callback chooses the what value for failures, e.g. mapping -1 to its own error
        // constant; successes always use 200.
        msg.what = callback.getCode(code);
        msg.obj = message;
        handleMessage(msg);
        // Type 0 also shows the message through DefaultRequestFail; other types only get the
        // Message.
        if (callback.getType() == 0) {
            showErrorMessage(message);
        }
    }

    @Override
    public final void handleMessage(Message message) {
        callback.handleMessage(message);
    }

    @Override
    public final void onSuccess(Object result) {
        // The callback receives the parsed object directly first, then the same object again as a
        // Message with what 200.
        callback.onSuccess(result);
        Message msg = Message.obtain();
        msg.what = 200;
        msg.obj = result;
        handleMessage(msg);
    }

    @Override
    public final void showMessage(String message) {
        new DefaultToast().showToast(activity, message);
    }

    @Override
    public final void showErrorMessage(String message) {
        new DefaultRequestFail().handleFailure(false, activity, -1, message);
    }

    @Override
    public final AppResponse getResponse() {
        return response;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }
}
