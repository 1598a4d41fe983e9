/*
 * Sends one request to a fixed API name; callers add parameters to the public request before
 * calling execute. The parsed result is always null and the start and success callbacks do
 * nothing, so the only visible effect on success is the tip from getSuccessTipId. The paging
 * methods report a single page with nothing more to load.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ForgetPassTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public ForgetPassTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001004";
    }

    @Override
    public final int getSuccessTipId() {
        return R.string.user_chane_pass_success;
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
    public final void onSuccess(Object responseInfo) {

    }

    @Override
    public final boolean isLastPage() {
        return false;
    }
}
