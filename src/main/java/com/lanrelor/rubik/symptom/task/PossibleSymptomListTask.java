/*
 * Fetches possible symptoms from the "Z010002" API for the user's stored sex and age, one page at
 * a time. Each page of ListItemPossibleSymptomModel items is appended to a
 * PossibleSymptomFragment. The constructor sets the API name and both filters once, and execute
 * and loadMore each send that same page request. isLastPage follows the request's hasMore,
 * parseResponse builds the list from the reply's "list" array, and onSuccess casts its result back
 * to that list.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.symptom.PossibleSymptomFragment;
import com.lanrelor.rubik.symptom.SharedPresUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.utils.NumberUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class PossibleSymptomListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    /**
     * Public, so callers can add further parameters before execute or loadMore sends the request.
     */
    public AppHttpPageRequest pageRequest;

    public PossibleSymptomListTask(Activity activity, Object listener) {
        super(activity, listener);
        pageRequest = new AppHttpPageRequest(activity, this);
        pageRequest.apiName = "Z010002";
        // Any user not stored as male is sent as "F". Age below goes through NumberUtils.toInt on
        // the stored text.
        if (SharedPresUtils.isMale(activity)) {
            pageRequest.add("sex", "M");
        } else {
            pageRequest.add("sex", "F");
        }
        pageRequest.add("age", NumberUtils.toInt(SharedPresUtils.getAge(activity)));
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
    public final void loadMore() {
        pageRequest.request();
    }

    @Override
    public final void execute() {
        pageRequest.request();
    }

    @Override
    public final boolean isLastPage() {
        return !pageRequest.hasMore();
    }

    @Override
    public final void onSuccess(Object result) {
        // The listener passed to the constructor must be a PossibleSymptomFragment, or this cast
        // fails.
        ArrayList<ListItemPossibleSymptomModel> models = (ArrayList<ListItemPossibleSymptomModel>) result;
        ((PossibleSymptomFragment) getListener()).appendItems(models);
    }

    @Override
    public final Object parseResponse(JSONObject json) {
        JSONArray bodyArray = json.optJSONArray("list");
        ArrayList<ListItemPossibleSymptomModel> models = new ArrayList<>();
        ParseUtil.parseList(models, bodyArray, ListItemPossibleSymptomModel.class);
        return models;
    }
}
