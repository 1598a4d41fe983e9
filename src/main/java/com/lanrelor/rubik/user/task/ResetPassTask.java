/*
 * Sends a password reset with the phone, code and hashed password that UserRegisterActivity adds,
 * using an API name chosen from UserCenterActivity.userInfoEnabled. The response is not parsed and
 * onSuccess is empty. The screen closes inside getSuccessTipId, so leaving the form depends on the
 * base class asking for the success tip.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ResetPassTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    public AppHttpRequest request;

    public ResetPassTask(Activity Activity, Object listener) {
        super(Activity, listener);
        request = new AppHttpRequest(Activity, this);
        if(UserCenterActivity.userInfoEnabled){
            request.apiName = "U001015";
        }else{
            request.apiName = "U001004";
        }

    }

    @Override
    public final int getSuccessTipId() {

        // Finishes the calling activity each time the tip id is requested, before the id is
        // returned.
        this.activity.finish();
        return R.string.user_chane_pass_success1;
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
