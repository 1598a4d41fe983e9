/*
 * Wraps one AppHttpRequest for api "Z011001". FeedBackActivity fills its parameters and calls
 * request(), and a successful reply finishes the activity. The response body is ignored. The
 * paging hooks are fixed: never the last page, with loadMore and onStart doing nothing.
 */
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
		// The reply's JSON is not read; only success matters.
		return "";
	}

	@Override
	public final void onSuccess(Object body) {
		// Closes the activity held by RequestCallBackAdapter, ending the feedback screen.
		activity.finish();
	}

	public FeedBackTask(Activity context, Object callback) {
		super(context, callback);
		// This task is the request's listener, so parseResponse and onSuccess receive its replies.
		request = new AppHttpRequest(context, this);
		request.apiName = "Z011001";
	}

	public final int getTitleResId() {
		return R.string.more_feedback_3;
	}

	@Override
	public final int getDefaultCode() {
		return -1;
	}

	@Override
	public final boolean isLastPage() {
		return false;
	}

	@Override
	public final void execute() {
		request.request();
	}

	@Override
	public final void loadMore() {
	}

	@Override
	public final void onStart() {

	}
}
