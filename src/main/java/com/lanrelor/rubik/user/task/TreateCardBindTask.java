/*
 * Binds a treatment card. Callers add fields through putParam and then send request. The response
 * content is ignored, and success is reported to the listener only when it is a
 * TreateCardBindWithPhoneActivity or a TreateCardBindActivity; other listeners get no callback.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.TreateCardBindActivity;
import com.lanrelor.rubik.user.TreateCardBindWithPhoneActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class TreateCardBindTask extends RequestCallBackAdapter {
    public AppHttpRequest request;

    public TreateCardBindTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001010";
    }

    public final void putParam(String name, Object value) {
        request.add(name, value);
    }

    @Override
    public final Object parseResponse(JSONObject response) {
        // Returns the constant 0 whatever the response is.
        return 0;
    }

    @Override
    public final void onSuccess(Object responseInfo) {
        // The phone-binding activity is checked first, so it gets the callback if it is both
        // types.
        if (listener instanceof TreateCardBindWithPhoneActivity) {
            ((TreateCardBindWithPhoneActivity) listener).onBindSuccess();
        } else if (listener instanceof TreateCardBindActivity) {
            ((TreateCardBindActivity) listener).onBindSuccess();
        }
    }
}
