package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.medicine.activity.article.MedicineListFragment;
import com.lanrelor.rubik.medicine.model.ListItemActicleModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * 健康科普列表 Task
 *
 */
public class ListMedicineTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public ListMedicineTask(Activity a, Object o) {
        super(a, o);
        request = new AppHttpPageRequest(a, this);
        request.actionId = "Z002001";
    }

    @Override
    public final int getLoadResId() {
        return 0;
    }

    @Override
    public final int getContentResId() {
        return 0;
    }

    @Override
    public final Object parse(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        ArrayList<ListItemActicleModel> list = new ArrayList<ListItemActicleModel>();
        ParseUtil.parseList(list, jsonArray, ListItemActicleModel.class);
        return list;
    }

    @Override
    public final void onResult(Object result) {

        @SuppressWarnings("unchecked")
        ArrayList<ListItemActicleModel> list =  (ArrayList<ListItemActicleModel>) result;
        ((MedicineListFragment) listener).appendItems(list);

    }

    @Override
    public final void loadFirstPage() {
        request.sendFirstPage();

    }

    @Override
    public final void loadNextPage() {
        request.send();
    }

    @Override
    public final boolean hasNextPage() {
        return request.hasNextPage();

    }

    public AppHttpPageRequest request;

}
