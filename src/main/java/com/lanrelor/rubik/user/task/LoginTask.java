/*
 * Logs in and keeps the result. The constructor picks the API name from
 * UserCenterActivity.userInfoEnabled; on the other path it also adds type=1 before the caller adds
 * credentials. Parsing stores the session and marks the app logged in, and success saves the user
 * to AppConfig and passes the model to LoginActivity.finishLogin when that activity is the
 * listener.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.lanrelor.rubik.user.model.UserModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class LoginTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    public AppHttpRequest request;


    public LoginTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        if(UserCenterActivity.userInfoEnabled){
            request.apiName = "U001014";
        }else{
            request.apiName = "U001003";
            request.add("type", 1);
        }
    }

    @Override
    public final int getSuccessTipId() {
        return 0;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    @Override
    public final Object parseResponse(JSONObject response) {
        // Session and login state are set during parsing, before onSuccess runs. Any response that
        // reaches parsing marks the app logged in, and a missing "S" gives an empty session.
        AppContext.session = response.optString("S");
        AppContext.isLoggedIn = true;
        if(response.has("user")){
            return new UserModel(response.optJSONObject("user"));
        }else{
            return new UserModel(response);
        }
    }

    @Override
    public final void onSuccess(Object response) {
        UserModel model = (UserModel) response;
        // Saves through the application context, so the user is stored whatever the listener is.
        model.saveToConfig(AppContext.getInstance());

        if (listener instanceof LoginActivity) {
            ((LoginActivity) getListener()).finishLogin(model);
        }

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
