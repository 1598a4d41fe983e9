/*
 * Loads a paged list of doctors for one faculty and delivers each parsed page to either a
 * DoctorListFragment or a DoctorListActivity. The caller sets the faculty id first. After that,
 * execute restarts paging with refresh, loadMore fetches the next page with request, and
 * isLastPage mirrors the page request's hasMore flag.
 */
package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.rubik.doctor.DoctorListActivity;
import com.lanrelor.rubik.doctor.DoctorListFragment;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class DoctorListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public DoctorListTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z003006";
    }

    /**
     * Adds the faculty_id parameter and returns this for chaining. Call it before execute so the
     * parameter is on the request when it is sent.
     */
    public final DoctorListTask setFacultyId(long facultyId) {
        request.add("faculty_id", facultyId);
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
        ArrayList<ListItemDoctor> list = (ArrayList<ListItemDoctor>) obj;
        // The fragment appends the page to the rows it already holds, while the activity receives
        // it through showDoctors. A listener of any other type gets nothing.
        if(listener instanceof DoctorListFragment) {
            ((DoctorListFragment) listener).appendItems(list);

        } else if(listener instanceof DoctorListActivity) {
            ((DoctorListActivity)listener).showDoctors(list);
        }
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
        // Becomes true once the page request reports that no further pages remain.
        return !request.hasMore();
    }

}
