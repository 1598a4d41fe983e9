/*
 * Shows the booking form for one doctor schedule slot and submits it as a registration. The slot,
 * doctor name and department name come from the launching Intent on first creation; after that
 * they come from the saved Bundle through the @Icicle fields. The form is prefilled from stored
 * config, and a shared watcher enables Submit. Submit runs local checks and then sends a
 * RegisterTask with this activity as its callback. onResult opens the registration detail screen
 * with the returned id.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorScheduleSub;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.task.RegisterTask;
import com.pelvofen.valid.ValidUtils;

import java.util.HashMap;
import java.util.Map;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

public class RegisterActivity extends BaseLoadingActivity implements View.OnClickListener {

	TextView dateView;
	TextView timeView;
	TextView deptView;
	TextView doctorNameView;
	TextView feeView;

	Button submitButton;

	EditText nameEdit;
	EditText cardEdit;
	EditText idCardEdit;
	EditText phoneEdit;

	@Icicle
	ListItemRegisterDoctorScheduleSub schedule;
	@Icicle
	String doctorName;
	@Icicle
	String deptName;

	private AppConfig appConfig;

	/**
	 * Receives the task result and casts it to RegisterResult; any other type would throw
	 * ClassCastException here.
	 */
	@Override
	public final void onResult(Object obj) {
		showRegisterDetail((RegisterResult) obj);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R$layout.layout_register);
		new HeaderView(this).setTitle(R$string.register_top_title2);
		if (savedInstanceState == null) {
			schedule = (ListItemRegisterDoctorScheduleSub) this.getIntent().getSerializableExtra("schedule");
			doctorName = this.getIntent().getExtras().getString("doctorName");
			deptName = this.getIntent().getExtras().getString("deptName");
		} else {
			// Restores schedule, doctorName and deptName, which the views below read right away.
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		appConfig = AppConfig.getInstance(this);
		dateView = (TextView) BK.findViewIn(this, R$id.tv_register_sub_date);
		timeView = (TextView) BK.findViewIn(this, R$id.tv_register_sub_time);
		deptView = (TextView) BK.findViewIn(this, R$id.register_submit_doctor_dept);
		doctorNameView = (TextView) BK.findViewIn(this, R$id.register_submit_doctor_name);
		feeView = (TextView) BK.findViewIn(this, R$id.register_submit_doctor_fee);

		dateView.setText(schedule.schemaDate + " " + schedule.schemaWeek);
		timeView.setText(schedule.beginTime + "-" + schedule.endTime);

		deptView.setText(deptName);
		doctorNameView.setText(doctorName);
		feeView.setText(Html.fromHtml("<font color='#FF8C00'>" + schedule.rmb + "元</font>"));

		findViewById(R$id.header_left_small).setOnClickListener(this);

		nameEdit = (EditText) BK.findViewIn(this, R$id.register_patient_name);
		cardEdit = (EditText) BK.findViewIn(this, R$id.register_patient_card);
		idCardEdit = (EditText) BK.findViewIn(this, R$id.register_patient_idcard);
		phoneEdit = (EditText) BK.findViewIn(this, R$id.register_patient_phone);
		submitButton = (Button) BK.findViewIn(this, R$id.submit);

		// Submit starts disabled, and the watcher then decides its state. Because phoneEdit gets
		// its listener before its prefill, the last setText fires the watcher with every field
		// already filled, so the button state matches the prefilled data.
		submitButton.setEnabled(false);
		BK.findViewIn(this, R$id.submit).setOnClickListener(this);
		nameEdit.addTextChangedListener(watcher);
		// nameEdit already has its listener here, but cardEdit is filled before its listener is
		// added, so that setText fires no check.
		nameEdit.setText(appConfig.getSecureValue("real_name"));
		cardEdit.setText(appConfig.getSecureValue("treate_card"));
		cardEdit.addTextChangedListener(watcher);
		idCardEdit.addTextChangedListener(watcher);
		idCardEdit.setText(appConfig.getSecureValue("id_card"));
		phoneEdit.addTextChangedListener(watcher);
		phoneEdit.setText(appConfig.getUserName());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	/**
	 * Enables Submit only when name, ID card and phone are all non-empty. When
	 * RegisterNoteActivity.showNoteOnly is true, the card number must be non-empty as well.
	 * Example: name "Li", ID and phone filled, card empty, flag true gives disabled; the same
	 * input with the flag false gives enabled.
	 */
	private TextWatcher watcher = new TextWatcherAdapter() {
		@Override
		public void afterTextChanged(Editable s) {
			submitButton.setEnabled(
					!(TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(idCardEdit.getText()) || TextUtils
							.isEmpty(phoneEdit.getText()))
							&& (!RegisterNoteActivity.showNoteOnly || !TextUtils.isEmpty(cardEdit.getText())));
		}
	};

	public final void showRegisterDetail(RegisterResult data_res) {
		Intent intent = new Intent(this, UserRegisterDetailActivity.class);
		// The detail screen receives type 1 together with the registration id from the result.
		intent.putExtra("type", 1);
		intent.putExtra("id", data_res.id);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R$id.register_submit_doctor_admit_date) {

		} else if (v.getId() == R$id.submit) {
			// With no slot loaded, a submit does nothing.
			if (schedule != null) {
				// Checks run in order and only the first failure is toasted. A one-character name
				// is rejected before the ID card and phone are checked.
				if (nameEdit.getText().toString().length() < 2) {
					Toaster.showToast(RegisterActivity.this, "请输入正确名字");
				} else if (!ValidUtils.isIdCard(idCardEdit)) {
					Toaster.showToastResId(RegisterActivity.this, R$string.valid_idcard);
				} else if (!ValidUtils.isValidPhone(phoneEdit.getText().toString())) {
					Toaster.showToastResId(RegisterActivity.this, R$string.valid_phone);
				} else {
					RegisterTask regist = new RegisterTask(this, this);
					Map<String, String> params = new HashMap<String, String>();
					params.put("id", schedule.id);
					params.put("name", nameEdit.getText().toString());
					params.put("phone", phoneEdit.getText().toString());
					params.put("id_card", idCardEdit.getText().toString());
					// The card number is sent even when empty, which can happen when showNoteOnly
					// is false.
					params.put("card_no", cardEdit.getText().toString());
					regist.addParams(params);
					regist.request.request();
				}
			}
		} else if (v.getId() == R$id.header_left_small) {
			showQuitDialog();
		}
	}

	/**
	 * Back and the header's left button both go through the confirm dialog instead of closing at
	 * once.
	 */
	@Override
	public void onBackPressed() {
		showQuitDialog();
	}

	private void showQuitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R$string.tip);
		builder.setMessage(R$string.register_quit);
		builder.setNegativeButton(R$string.tip_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(R$string.tip_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The activity closes only from the positive button; cancel just dismisses the
				// dialog.
				finish();
			}
		});
		builder.create().show();
	}
}
