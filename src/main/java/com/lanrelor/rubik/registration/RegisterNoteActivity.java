/*
 * Entry screen for phone registration. It loads notice text from the server, lets the user fold
 * away the long part of it, and starts one of two flows once the user is logged in. The request
 * returns raw JSON, whose part and content fields fill the two text views. Its public static flags
 * are shared app-wide: boundTreatecardMode steers the schedule screens, and showSubmitTwo decides
 * here whether the second button appears.
 */
package com.lanrelor.rubik.registration;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.pelvofen.utils.ViewUtils;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.ui.RequestBuilder$RequestParse;

public class RegisterNoteActivity extends BaseLoadingActivity implements
		View.OnClickListener {
	
	TextView moreText, oneText;
	ImageView openButton;

	public static boolean showNoteOnly = false;
	/**
	 * 刷就诊卡预约模式
	 */
	public static boolean boundTreatecardMode = false;
	public static boolean showSchedulePicker = false;
	/**
	 * 第二个提交按钮，用于挂号序号
	 */
	public static boolean showSubmitTwo = false;
	public static boolean showSubmitOne = true;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_register_note);

		// This code only ever makes the second button visible, so its default state comes from the
		// layout.
		if (showSubmitTwo)
			findViewById(R.id.register_note_submit_2).setVisibility(View.VISIBLE);

		moreText = (TextView)BK.findViewIn(this,R.id.register_note_more);
		oneText = (TextView)BK.findViewIn(this,R.id.register_note_one);
		openButton = (ImageView)BK.findViewIn(this,R.id.register_note_open);

		BK.findViewIn(this, R.id.register_note_submit_1).setOnClickListener(this);
		BK.findViewIn(this, R.id.register_note_submit_2).setOnClickListener(this);
		BK.findViewIn(this, R.id.register_note_open).setOnClickListener(this);

		new RequestBuilder(this).setCode("U001017").setParser(new RequestBuilder$RequestParse() {

			@Override
			public Object parse(JSONObject json) {
				return json;
			}

		}).execute();
		HeaderView header = new HeaderView(this);
		header.showHomeButton().setTitle("手机挂号");
	}
	
	@Override
	public final void onResult(Object object) {
		JSONObject json = (JSONObject) object;
		// optString leaves the text blank, rather than throwing, when a field is missing.
		oneText.setText(json.optString("part"));
		moreText.setText(json.optString("content"));
	}

	/**
	 * 确保已登录
	 */
	private boolean ensureLoggedIn() {
		// 如果已登录
		if (AppContext.isLoggedIn)
			return true;

		// When the user is not logged in, this opens the login screen named in AppConfig with
		// from=1 and returns false. The caller then does nothing more, so the user has to tap
		// again after logging in.
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(this, AppConfig.loginActivityName));
		intent.putExtra("from", 1);
		startActivity(intent);
		return false;
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.register_note_submit_1) {
			if (ensureLoggedIn())
				startActivity(new Intent(this, RegisterDepartListActivity.class));

		} else if (v.getId() == R.id.register_note_submit_2) {
			if (ensureLoggedIn())
				startActivity(new Intent(this, SequenceNumListActivity.class));

		} else if (v.getId() == R.id.register_note_open) {
			// Toggle: if the full text is showing, hide it and show the open icon; otherwise show
			// it and switch to the close icon.
			if (moreText.getVisibility() == View.VISIBLE) {
				ViewUtils.setGone(moreText, true);
				openButton.setImageResource(R.drawable.btn_register_note_open_selector);
			} else {
				ViewUtils.setGone(moreText, false);
				openButton.setImageResource(R.drawable.btn_register_note_close_selector);
			}
		}
	}
}
