/*
 * Fetches one hospital's detail in a single request and hands it to a HospitalDetailActivity. The
 * constructor builds the request with the hospital id from AppConfig, and execute sends it.
 * parseResponse turns the "hospital" object into a HospitalDetail, and onSuccess passes that to
 * the listener, which must be a HospitalDetailActivity or the cast fails.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.model.HospitalDetail;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class HospitalDetailTask extends RequestCallBackAdapter
        implements ListPagerRequestListener {

    public AppHttpRequest request;

    public HospitalDetailTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest(activity, this);
        request.apiName = "api.hospital.detail";
        request.add("id", AppConfig.hospitalId);
    }

    /**
     * Paging is not used here: isLastPage is fixed at false and loadMore is empty, so only execute
     * sends a request.
     */
    @Override
    public final boolean isLastPage() {
        return false;
    }

    public final int getStartIndex() {
        return 0;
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

    @Override
    public final Object parseResponse(JSONObject jsonObject) {
        JSONObject hospitalObject = jsonObject.optJSONObject("hospital");
        return new HospitalDetail(hospitalObject);
    }

    @Override
    public final void onSuccess(Object data) {
        HospitalDetail detail = (HospitalDetail) data;
        ((HospitalDetailActivity) listener).showDetail(detail);
    }
}
