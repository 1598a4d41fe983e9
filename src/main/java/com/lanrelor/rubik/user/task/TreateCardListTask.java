/*
 * Fetches the user's treatment cards in one unpaged request and passes them to
 * TreateCardManagerActivity.showCards. The cards come from the response's "list" array.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.TreateCardManagerActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

public class TreateCardListTask extends RequestCallBackAdapter {
    public AppHttpRequest request;

    public TreateCardListTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001009";
    }

    @Override
    public final Object parseResponse(JSONObject response) {
        List<Object> list = new ArrayList<>();
        return ParseUtil.parseList(list, response.optJSONArray("list"), TreateCardModel.class);
    }

    @Override
    public final void onSuccess(Object responseInfo) {
        // The result goes to the activity given to the constructor, not to the listener, so that
        // activity must be a TreateCardManagerActivity.
        List<TreateCardModel> list = (List<TreateCardModel>) responseInfo;
        ((TreateCardManagerActivity)activity).showCards(list);
    }
}
