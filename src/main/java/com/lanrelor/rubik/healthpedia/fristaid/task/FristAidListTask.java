/*
 * Loads the first-aid list page by page through AppHttpPageRequest and appends each page to a
 * FristAidFragment. execute starts the load with refresh, loadMore calls request for the next
 * page, and isLastPage stays false while the request reports that more pages remain. parseResponse
 * copies the response's "list" array into ListItemFristAid objects, and onSuccess casts that list
 * back before appending it.
 */
package com.lanrelor.rubik.healthpedia.fristaid.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.fristaid.FristAidFragment;
import com.lanrelor.rubik.healthpedia.model.ListItemFristAid;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class FristAidListTask extends RequestCallBackAdapter
        implements ListPagerRequestListener {

    private AppHttpPageRequest request;

    public FristAidListTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpPageRequest(context, this);
        request.apiName = "Z005001";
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
    public final boolean isLastPage() {
        return !request.hasMore();
    }

    @Override
    public final Object parseResponse(JSONObject object) {
        JSONArray array = object.optJSONArray("list");
        ArrayList<ListItemFristAid> data = new ArrayList<ListItemFristAid>();
        ParseUtil.parseList(data, array, ListItemFristAid.class);
        return data;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast matches the list type that parseResponse returns. The listener must be a
        // FristAidFragment, or the following cast throws ClassCastException.
        ArrayList<ListItemFristAid> data = (ArrayList<ListItemFristAid>) obj;
        ((FristAidFragment) listener).appendItems(data);
    }

    @Override
    public final void execute() {
        request.refresh();
    }

    @Override
    public final void loadMore() {
        request.request();
    }

}
