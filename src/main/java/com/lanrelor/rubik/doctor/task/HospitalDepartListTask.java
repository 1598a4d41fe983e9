/*
 * Fetches department entries page by page, parses each element of the list array into a
 * ListItemDepartModel and appends the page to a DepartClassFragment. execute starts again from the
 * first page through refresh, loadMore asks for the next page, and isLastPage is the negation of
 * hasMore.
 */
package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.rubik.doctor.DepartClassFragment;
import com.lanrelor.rubik.doctor.model.ListItemDepartModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class HospitalDepartListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    /**
     * No query parameters are added here, so anything the API needs has to go on the public
     * request field before execute.
     */
    public HospitalDepartListTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z007002";
    }

    @Override
    public final Object parseResponse(JSONObject result) {
        JSONArray array = result.optJSONArray("list");
        ArrayList<ListItemDepartModel> list = new ArrayList<ListItemDepartModel>();
        ParseUtil.parseList(list, array, ListItemDepartModel.class);
        return list;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast requires the listener to be a DepartClassFragment.
        ArrayList<ListItemDepartModel> list = (ArrayList<ListItemDepartModel>) obj;
        ((DepartClassFragment)listener).appendItems(list);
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
