/*
 * Collects a feedback message and a contact value and sends them as one request. A text watcher
 * enables the submit button only while both fields are non-empty. On click, the contact must pass
 * the phone or email check. If it passes, a FeedBackTask is built with the message (plus app label
 * and user-agent text) and contact as parameters and fired. If it fails, a toast is shown and
 * nothing is sent. On success the task closes this screen, so onResult is left empty.
 */
package com.lanrelor.rubik.more;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.more.task.FeedBackTask;
import com.umed.rubik.more.R;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

/**
 * 意见反馈
 * 
 */
public class FeedBackActivity extends BaseLoadingActivity implements
		OnClickListener {

	/**
	 * Shared by both EditTexts. It runs only after onCreate has attached it, by which time the
	 * view fields below are assigned.
	 */
	private TextWatcher textWatcher = new TextWatcherAdapter() {

		@Override
		public void afterTextChanged(Editable s) {
			// Both fields must hold text. For example, content "slow" with an empty contact keeps
			// the button disabled.
			submitButton.setEnabled(!TextUtils.isEmpty(contentView.getText())
					&& !TextUtils.isEmpty(userInfoView.getText()));

		}
	};

	EditText contentView;
	EditText userInfoView;
	Button submitButton;

	String feedbackContent;
	String contactWay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_feedback);
		new HeaderView(this).setTitle(R.string.more_feedback);

		// A bundle exists only when the activity is being recreated; Bundles restores from it what
		// onSaveInstanceState stored.
		if (savedInstanceState != null) {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		contentView = (EditText) BK.findViewIn(this, R.id.feedback_content);
		userInfoView = (EditText) BK.findViewIn(this, R.id.feedback_userinfo);
		submitButton = (Button) BK.findViewIn(this, R.id.feedback_submit);
		submitButton.setOnClickListener(this);

		contentView.addTextChangedListener(textWatcher);
		userInfoView.addTextChangedListener(textWatcher);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.feedback_submit) {
			// Values are copied into fields at click time, so they reflect the text as submitted.
			feedbackContent = contentView.getText().toString();
			contactWay = userInfoView.getText().toString();

			// A non-empty contact that is neither a valid phone nor an email stops here with a
			// hint toast and no request.
			if (ValidUtils.isValidPhone(contactWay) || ValidUtils.isEmail(contactWay)) {
				// This activity is both the context and the callback. FeedBackTask.onSuccess
				// finishes it once the server replies successfully.
				FeedBackTask task = new FeedBackTask(this, this);
				// 反馈内容后附加应用名称和版本信息
				task.request.add("content", feedbackContent + AppContext.getInstance().getString(R.string.more_feedback_temp, AppContext.getInstance().getApplicationInfo().loadLabel(AppContext.getInstance().getPackageManager()).toString(), AppContext.httpUserAgent));
				// Sent as entered, without trimming; the content line above carries the appended
				// app details.
				task.request.add("contact_way", contactWay);
				task.request.request();
			} else {
				Toaster.showToastResId(this, R.string.more_feedback_2);
			}
		}
	}

	/**
	 * Result handling happens in FeedBackTask, so nothing is done here.
	 */
	@Override
	public final void onResult(Object result) {
	}
}
