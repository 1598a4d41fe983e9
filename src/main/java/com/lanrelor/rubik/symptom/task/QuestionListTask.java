/*
 * Loads questions from the "Z010008" API, sorts them by ListItemQuestion's own ordering and passes
 * them to a QuestionListActivity through showQuestions. The page request is created in the
 * constructor with this task as its callback. It is public, so parameters can be added before
 * execute or loadMore sends it. isLastPage follows the request's hasMore.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.symptom.QuestionListActivity;
import com.lanrelor.rubik.symptom.model.ListItemQuestion;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class QuestionListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    public AppHttpPageRequest pageRequest;

    public QuestionListTask(Activity activity, Object listener) {
        super(activity, listener);
        pageRequest = new AppHttpPageRequest(activity, this);
        pageRequest.apiName = "Z010008";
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
        ArrayList<ListItemQuestion> models = (ArrayList<ListItemQuestion>) result;
        ((QuestionListActivity) getListener()).showQuestions(models);
    }

    @Override
    public final Object parseResponse(JSONObject json) {
        JSONArray bodyArray = json.optJSONArray("list");
        ArrayList<ListItemQuestion> models = new ArrayList<>();
        ParseUtil.parseList(models, bodyArray, ListItemQuestion.class);
        // Each response's list is sorted on its own through ListItemQuestion's compareTo, so the
        // order holds within one reply.
        Collections.sort(models);
        return models;
    }
}
