/*
 * Loads the whole floor guide without a filter, page by page, and appends each page to a
 * ListFloorFacultyFragment. execute refreshes from the start, loadMore asks for the next page, and
 * isLastPage follows the request's hasMore flag. The listener must be that fragment type or the
 * cast in onSuccess fails.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.rubik.location.ListFloorFacultyFragment;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListFloorTask extends RequestCallBackAdapter
        implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public ListFloorTask(Activity activity, Object fragment) {
        super(activity, fragment);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "F001001";
    }

    @Override
    public final boolean isLastPage() {
        return !request.hasMore();
    }

    public final int getStartIndex() {
        return 0;
    }

    @Override
    public final int getDefaultCode() {
        return 0;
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
    public final Object parseResponse(JSONObject jsonObject) {
        // Flattens grouped records. Each record of "list" becomes one row, followed directly by
        // rows parsed from its obj_arr, which keeps each header just above the entries it groups.
        // A record with "build_name" becomes a header even when it also has a floor.
        JSONArray list = jsonObject.optJSONArray("list");
        ArrayList<ListItemFloorFacultyModel> infoList = new ArrayList<ListItemFloorFacultyModel>();
        int listSize = list.length();
        for (int i = 0; i < listSize; i++) {
            JSONObject record = list.optJSONObject(i);
            infoList.add(new ListItemFloorFacultyModel(record));
            JSONArray objArrArray = record.optJSONArray("obj_arr");
            ParseUtil.parseList(infoList, objArrArray, ListItemFloorFacultyModel.class);
        }
        return infoList;
    }

    @Override
    public final void onSuccess(Object o) {
        ((ListFloorFacultyFragment) listener).appendItems((ArrayList<ListItemFloorFacultyModel>) o);
    }
}
