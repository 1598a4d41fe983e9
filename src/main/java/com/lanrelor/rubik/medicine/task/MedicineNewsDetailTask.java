package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.medicine.activity.detail.MedinineArticleDetailActivity;
import com.lanrelor.rubik.medicine.model.ArticleDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * 药品最新动态详情
 */
public class MedicineNewsDetailTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    public MedicineNewsDetailTask(Activity a, Object o) {
        super(a, o);
        request = new AppHttpRequest(a, this);
        request.actionId = "Z008007";
    }

    @Override
    public final int getLoadResId() {
        return 0;
    }

    @Override
    public final int getContentResId() {
        return -1;
    }

    @Override
    public final Object parse(JSONObject data) {
        JSONObject resultDate = data.optJSONObject("guidelines");
        return new ArticleDetailModel(resultDate);
    }

    @Override
    public final void onResult(Object result) {
        ArticleDetailModel model = (ArticleDetailModel) result;
        ((MedinineArticleDetailActivity) listener).showArticle(model);
    }

    @Override
    public final void loadFirstPage() {
        request.send();

    }

    @Override
    public final void loadNextPage() {
    }

    @Override
    public final boolean hasNextPage() {
        return false;

    }

    public AppHttpRequest request;

}
