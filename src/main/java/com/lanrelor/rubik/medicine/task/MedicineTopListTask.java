/*
 * Loads a paged list of medicines and appends each page to MedicineTopListFragment. The
 * constructor binds a paged request to this callback and sets its API name. execute calls refresh
 * for the first page, loadMore calls request for the next one, and isLastPage inverts hasMore.
 * Each response's "list" array is parsed by ParseUtil into ListItemMedicineModel rows, which
 * onSuccess casts back and hands to the fragment.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopListFragment;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * 药品目录
 */
public class MedicineTopListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public MedicineTopListTask(Activity a, Object o) {
        super(a, o);
        request = new AppHttpPageRequest(a, this);
        request.apiName = "Z008005";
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
    public final Object parseResponse(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        ArrayList<ListItemMedicineModel> list = new ArrayList<ListItemMedicineModel>();
        ParseUtil.parseList(list, jsonArray, ListItemMedicineModel.class);
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(Object result) {
        ArrayList<ListItemMedicineModel> list = (ArrayList<ListItemMedicineModel>) result;
        ((MedicineTopListFragment) listener).appendItems(list);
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
        // The pager stops once the request reports no more pages.
        return !request.hasMore();
    }

    private AppHttpPageRequest request;

}
