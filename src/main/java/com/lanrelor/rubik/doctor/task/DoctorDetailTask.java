/*
 * Requests one doctor's details, parses the doctor object of the response into a DoctorDetail and
 * hands it to the listener activity. The task fits the list pager interface as a single page:
 * execute sends the one request, loadMore does nothing and isLastPage always reports true.
 */
package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.rubik.doctor.DoctorDetailActivity;
import com.lanrelor.rubik.doctor.model.DoctorDetail;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class DoctorDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    /**
     * No parameters are added here, so anything the API needs must be put on the public request
     * field before execute. The listener must be a DoctorDetailActivity, because onSuccess casts
     * it to that type.
     */
    public DoctorDetailTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest(activity, this);
        request.apiName = "Z003004";
    }

    @Override
    public final Object parseResponse(JSONObject result) {
        // The response must hold a doctor object; if it is absent, the null passed to DoctorDetail
        // fails on its first field read.
        JSONObject object = result.optJSONObject("doctor");
        DoctorDetail detail = new DoctorDetail(object);
        return detail;
    }

    @Override
    public final void onSuccess(Object obj) {
        DoctorDetail detail = (DoctorDetail) obj;
        ((DoctorDetailActivity)listener).showDetail(detail);
    }

    @Override
    public final int getType() {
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
    public final boolean isLastPage() {
        return true;
    }

}
