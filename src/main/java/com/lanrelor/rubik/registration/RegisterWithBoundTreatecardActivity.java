/*
 * Booking screen that submits an appointment using a treatment card the user has already bound.
 * onCreate reads the slot from the intent, either a schedule object or a doctorId with an order
 * date, and shows the department, doctor and time. The card comes back from
 * TreateCardManagerActivity through onActivityResult. Submit needs that card and sends the slot
 * plus cardholder details through RegisterTask. A RegisterResult given to onResult opens the
 * booking detail.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorScheduleSub;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.task.RegisterTask;
import com.lanrelor.rubik.user.TreateCardManagerActivity;

import java.util.HashMap;
import java.util.Map;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.Toaster;

/**
 * 刷就诊卡预约：选择已绑定的就诊卡后提交预约
 */
public class RegisterWithBoundTreatecardActivity extends BaseLoadingActivity implements View.OnClickListener {

	TextView cardView;

	ListItemRegisterDoctorScheduleSub schedule;
	String doctorId;
	String orderDate;
	String doctorName;
	String deptName;

	/**
	 * Null until a card is picked; submit refuses to proceed while it is null.
	 */
	TreateCardModel card;

	@Override
	public final void onResult(Object obj) {
		// The cast assumes onResult only ever receives a RegisterResult.
		showRegisterDetail((RegisterResult) obj);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R$layout.layout_register_auto_treate);
		new HeaderView(this).setTitle(R$string.register_top_title2);

		// 来自排班日期（doctorId + order_date）或排班时段（schedule）
		schedule = (ListItemRegisterDoctorScheduleSub) getIntent().getSerializableExtra("schedule");
		doctorId = getIntent().getStringExtra("doctorId");
		orderDate = getIntent().getStringExtra("order_date");
		doctorName = getIntent().getStringExtra("doctorName");
		deptName = getIntent().getStringExtra("deptName");

		((TextView) BK.findViewIn(this, R$id.register_submit_doctor_dept)).setText(deptName);
		((TextView) BK.findViewIn(this, R$id.register_submit_doctor_name)).setText(doctorName);
		TextView dateView = (TextView) BK.findViewIn(this, R$id.register_submit_doctor_admit_date);
		// The schedule wins when present. For example, its slot shows as date, weekday and
		// begin-end time, separated by spaces.
		if (schedule != null) {
			dateView.setText(schedule.schemaDate + " " + schedule.schemaWeek + " " + schedule.beginTime + "-" + schedule.endTime);
		} else {
			dateView.setText(orderDate);
		}

		cardView = (TextView) BK.findViewIn(this, R$id.treate_card_note);
		BK.findViewIn(this, R$id.select_treate_card).setOnClickListener(this);
		BK.findViewIn(this, R$id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R$id.select_treate_card) {
			Intent intent = new Intent(this, TreateCardManagerActivity.class);
			intent.setAction("select_treate_card");
			// Request code 1; onActivityResult checks only the result code.
			startActivityForResult(intent, 1);
		} else if (v.getId() == R$id.submit) {
			if (card == null) {
				Toaster.showToastResId(this, R$string.note_treate);
				return;
			}
			RegisterTask regist = new RegisterTask(this, this);
			Map<String, String> params = new HashMap<String, String>();
			// Sends either the schedule id alone, or doct_id and order_date, mirroring how the
			// slot arrived.
			if (schedule != null) {
				params.put("id", schedule.id);
			} else {
				params.put("doct_id", doctorId);
				params.put("order_date", orderDate);
			}
			params.put("name", card.name);
			params.put("phone", card.phone);
			params.put("id_card", card.idCard);
			params.put("card_no", card.treateCard);
			regist.addParams(params);
			regist.request.request();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Expects a TreateCardModel parcelable under "data"; a null data intent would throw
			// here.
			card = data.getParcelableExtra("data");
			// For example: the holder name, two spaces, then the card number.
			cardView.setText(card.name + "  " + card.treateCard);
		}
	}

	public final void showRegisterDetail(RegisterResult data_res) {
		Intent intent = new Intent(this, UserRegisterDetailActivity.class);
		// The detail screen gets type 1 and the id of the new booking.
		intent.putExtra("type", 1);
		intent.putExtra("id", data_res.id);
		startActivity(intent);
	}
}
