/*
 * Asks the server to send a verification code to a phone. The constructor picks the API name from
 * UserCenterActivity.userInfoEnabled. setPhoneAndType must be called before execute to add the
 * phone and the code type ("0" for registration, "1" for reset in UserRegisterActivity). The
 * response is not parsed; success only shows the user_sms_msg tip.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PhoneValidTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public PhoneValidTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        if(UserCenterActivity.userInfoEnabled){
            request.apiName = "U001016";
        }else{
            request.apiName = "U001001";
        }

    }

    /**
     * Returns this so it can be chained straight into execute.
     */
    public final PhoneValidTask setPhoneAndType(String phone, String type) {
        request.add("phone", phone);
        request.add("type", type);
        return this;
    }

    @Override
    public final int getSuccessTipId() {
        return R.string.user_sms_msg;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    @Override
    public final Object parseResponse(JSONObject response) {
        return null;
    }

    @Override
    public final void onSuccess(Object responseInfo) {
    }

    @Override
    public final void execute() {
        request.request();
    }

    @Override
    public final void loadMore() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final boolean isLastPage() {
        return false;
    }
}
