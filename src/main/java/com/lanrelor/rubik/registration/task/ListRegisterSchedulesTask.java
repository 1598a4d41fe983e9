/*
 * Paged task that loads doctors for the registration flow and hands each page to a
 * RegisterDoctorListActivity through showDoctors. The request object is public, and callers can
 * add parameters to it before execute. refresh starts the listing, and loadMore fetches further
 * pages.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDoctorListActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListRegisterSchedulesTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    public AppHttpPageRequest request;

    public ListRegisterSchedulesTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "G002002";
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final Object parseResponse(JSONObject json) {
        // Unlike the other list tasks here, this response carries its items under "doctList"
        // rather than "list".
        JSONArray array = json.optJSONArray("doctList");

        ArrayList<ListItemRegisterDoctorModel> items = new ArrayList<ListItemRegisterDoctorModel>();

        // ParseUtil.parseList fills items from the array, with ListItemRegisterDoctorModel as the
        // element type.
        ParseUtil.parseList(items, array, ListItemRegisterDoctorModel.class);

        return items;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    @Override
    public final void onSuccess(Object result) {
        ArrayList<ListItemRegisterDoctorModel> items = (ArrayList<ListItemRegisterDoctorModel>) result;

        // The listener must be a RegisterDoctorListActivity; any other type makes this cast throw.
        RegisterDoctorListActivity activity = (RegisterDoctorListActivity) getListener();

        activity.showDoctors(items);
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
