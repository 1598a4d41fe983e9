/*
 * Sends a registration request and, on success, posts a RegisterSuccessEvent on the bus. The API
 * name depends on UserCenterActivity.userInfoEnabled and is chosen once in the constructor, so
 * changing the flag later does not affect a task that already exists. parseResponse returns an
 * empty string, onSuccess ignores its argument, the paging methods do nothing and execute just
 * sends the prepared request.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UserRegisterTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public UserRegisterTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        if (UserCenterActivity.userInfoEnabled) {
            request.apiName = "U001013";
        } else {
            request.apiName = "U001002";
            // The extra "type" parameter is sent only on this branch, not when userInfoEnabled is
            // true.
            request.add("type", "1");
        }
    }

    @Override
    public final Object parseResponse(JSONObject jsonObject) {
        return "";
    }

    @Override
    public final void onSuccess(Object o) {
        BusProvider.getBus().post(new RegisterSuccessEvent());
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final int getSuccessTipId() {
        return R.string.user_sign_success;
    }

    @Override
    public final boolean isLastPage() {
        return false;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    @Override
    public final void execute() {
        request.request();
    }

    @Override
    public final void loadMore() {
    }
}
