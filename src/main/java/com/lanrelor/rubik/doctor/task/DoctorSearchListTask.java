/*
 * Searches doctors by keyword within the configured hospital, one page at a time, and appends each
 * parsed page to a DoctorSearchFragment. The hospital id is added when the task is built and the
 * keyword is added through setKeyword. After that, execute, loadMore and isLastPage drive the
 * refresh, the next-page requests and the end check on the private page request.
 */
package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.doctor.DoctorSearchFragment;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class DoctorSearchListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest request;

    public DoctorSearchListTask(Activity activity, Object listener) {
        super(activity, listener);
        this.request = new AppHttpPageRequest(activity, this);
        this.request.apiName = "Z003003";
        // Every search from this task carries the hospital_id parameter, set once at construction.
        request.add("hospital_id", AppConfig.hospitalId);
    }

    /**
     * Must be called before execute, because the request field is private and this is the only way
     * to add the keyword to it.
     */
    public final DoctorSearchListTask setKeyword(String keyword) {
        this.request.add("keyword", keyword);
        return this;
    }

    @Override
    public final Object parseResponse(JSONObject result) {
        JSONArray array = result.optJSONArray("list");
        ArrayList<ListItemDoctor> list = new ArrayList<ListItemDoctor>();
        ParseUtil.parseList(list, array, ListItemDoctor.class);
        return list;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The listener must be a DoctorSearchFragment, since any other type makes this cast fail.
        ArrayList<ListItemDoctor> list = (ArrayList<ListItemDoctor>) obj;
        ((DoctorSearchFragment)listener).appendItems(list);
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
        request.refresh();
    }

    @Override
    public final void loadMore() {
        request.request();
    }

    @Override
    public final boolean isLastPage() {
        return !request.hasMore();
    }

}
