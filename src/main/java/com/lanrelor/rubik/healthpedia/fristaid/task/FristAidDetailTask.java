/*
 * Fetches one first-aid entry with a single AppHttpRequest and shows it on a
 * FristAidDetailActivity. execute sends the request, parseResponse wraps the response's "firstaid"
 * object in a FristAidDetailModel, and onSuccess casts that model and passes it to showDetail.
 */
package com.lanrelor.rubik.healthpedia.fristaid.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.fristaid.FristAidDetailActivity;
import com.lanrelor.rubik.healthpedia.model.FristAidDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class FristAidDetailTask extends RequestCallBackAdapter
        implements ListPagerRequestListener {

    public AppHttpRequest request;

    public FristAidDetailTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "Z005004";
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    /**
     * This is always true and loadMore does nothing, so the task never asks for a second page.
     */
    @Override
    public final boolean isLastPage() {
        return true;
    }

    @Override
    public final Object parseResponse(JSONObject object) {
        JSONObject detail = object.optJSONObject("firstaid");
        return new FristAidDetailModel(detail);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The listener must be a FristAidDetailActivity; any other type makes the next cast fail
        // with ClassCastException.
        FristAidDetailModel data = (FristAidDetailModel) obj;
        ((FristAidDetailActivity) listener).showDetail(data);
    }

    @Override
    public final void execute() {
        request.request();
    }

    @Override
    public final void loadMore() {
    }

}
