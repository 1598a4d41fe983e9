/*
 * Sends a password-change request and, on success, logs the user out locally. It clears the saved
 * password values in AppConfig, resets the shared login fields in AppContext and posts a
 * RegisterSuccessEvent on the bus for subscribers. The ListPagerRequestListener paging methods do
 * nothing, and execute only sends the request prepared in the constructor.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UpdatePassTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public UpdatePassTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001005";
    }

    @Override
    public final Object parseResponse(JSONObject jsonObject) {
        // The reply body is not read, and onSuccess ignores its argument.
        return 1;
    }

    @Override
    public final void onSuccess(Object o) {
        AppConfig mAppConfig = AppConfig.getInstance(activity);
        mAppConfig.putValue("re_pass", "0");//退出登录
        mAppConfig.putValue("pass_word", "");
        // Both static fields are reset, so any code reading AppContext afterwards sees the user as
        // logged out with no session.
        AppContext.isLoggedIn = false;
        AppContext.session = null;
        BusProvider.getBus().post(new RegisterSuccessEvent());
    }

    @Override
    public final int getSuccessTipId() {
        return R.string.user_change_pass_success;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final boolean isLastPage() {
        return false;
    }

    @Override
    public final void execute() {
        request.request();
    }

    @Override
    public final void loadMore() {
    }
}
