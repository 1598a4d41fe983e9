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
        request.apiName = "Z008007";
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
        JSONObject resultDate = data.optJSONObject("guidelines");
        return new ArticleDetailModel(resultDate);
    }

    @Override
    public final void onSuccess(Object result) {
        ArticleDetailModel model = (ArticleDetailModel) result;
        ((MedinineArticleDetailActivity) listener).showArticle(model);
    }

    @Override
    public final void execute() {
        request.request();

    }

    @Override
    public final void loadMore() {
    }

    @Override
    public final boolean isLastPage() {
        return true;

    }

    public AppHttpRequest request;

}
