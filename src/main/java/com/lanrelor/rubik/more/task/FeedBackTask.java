package com.lanrelor.rubik.more.task;

import android.app.Activity;

import com.umed.rubik.more.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

//意见反馈的请求
public class FeedBackTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	public AppHttpRequest request;

	@Override
	public final Object parseResponse(JSONObject response) {
		return "";
	}

	@Override
	public final void onRequestSuccess(Object body) {
		activity.finish();
	}

	public FeedBackTask(Activity context, Object callback) {
		super(context, callback);
		request = new AppHttpRequest(context, this);
		request.api = "Z011001";
	}

	@Override
	public final int getTitleResId() {
		return R.string.more_feedback_3;
	}

	@Override
	public final int getDefaultCode() {
		return -1;
	}

	@Override
	public final boolean isCacheEnabled() {
		return false;
	}

	@Override
	public final void startRequest() {
		request.execute();
	}

	@Override
	public final void onRequestStart() {

	}
}
