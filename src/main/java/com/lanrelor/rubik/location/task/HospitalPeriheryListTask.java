/*
 * Loads nearby hospitals page by page and appends each page to a HospitalperiheryFragment. execute
 * starts over with a refresh, loadMore asks for the next page, and isLastPage follows the
 * request's hasMore flag. Each response's "hospitalList" array becomes a list of
 * ListItemHospitalPeriheryModel entries, which onSuccess passes to the listener; the listener must
 * be that fragment type or the cast fails.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.rubik.location.HospitalperiheryFragment;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class HospitalPeriheryListTask extends RequestCallBackAdapter
        implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public HospitalPeriheryListTask(Activity context, Object fragment) {
        super(context, fragment);
        request = new AppHttpPageRequest(context, this);
        request.apiName = "Z009005";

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
    public final Object parseResponse(JSONObject jsonObject) {
        JSONArray array = jsonObject.optJSONArray("hospitalList");
        ArrayList<ListItemHospitalPeriheryModel> list1 = new ArrayList<ListItemHospitalPeriheryModel>();
        // parseList is given the model class and fills the new list from the array, so each page
        // arrives as a separate list for the fragment to append.
        ParseUtil.parseList(list1, array, ListItemHospitalPeriheryModel.class);
        return list1;
    }

    @Override
    public final void onSuccess(Object data) {
        ArrayList<ListItemHospitalPeriheryModel> list = (ArrayList<ListItemHospitalPeriheryModel>) data;
        ((HospitalperiheryFragment) listener).appendItems(list);
    }
}
