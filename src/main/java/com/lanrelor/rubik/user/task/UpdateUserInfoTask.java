/*
 * Sends a user-info update request and, on success, posts a RegisterSuccessEvent on the bus.
 * parseResponse pulls out the integer "R" field, and onSuccess casts its argument to Integer and
 * compares it with 200 before setting the activity result. The paging methods do nothing, and
 * execute only sends the prepared request.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UpdateUserInfoTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public UpdateUserInfoTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001006";
    }

    @Override
    public final Object parseResponse(JSONObject jsonObject) {
        // A reply without a numeric "R" yields 0, which fails the 200 check in onSuccess.
        return jsonObject.optInt("R", 0);
    }

    @Override
    public final void onSuccess(Object o) {
        if ((Integer) o == 200) {
            // Result code 100 is set only when the value is 200, but the event below is posted in
            // every case.
            activity.setResult(100);
        }
        BusProvider.getBus().post(new RegisterSuccessEvent());
    }

    @Override
    public final int getSuccessTipId() {
        return R.string.update_success;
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
