/*
 * Second scheduling step: for one doctor and one date it lists the bookable sub-schedules and
 * passes on the one the user picks. It is reached from the date list with doctorId, order_date,
 * doctorName and deptName extras. The doctor id and date go into RegisterDoctorScheduleSubTask,
 * and its result fills the adapter. A click forwards the whole schedule item, with the doctor and
 * department names, to the card-based booking screen or to RegisterActivity, chosen by the shared
 * boundTreatecardMode flag.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterDoctorShceduleSubAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorScheduleSub;
import com.lanrelor.rubik.registration.task.RegisterDoctorScheduleSubTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class RegisterDoctorScheduleSubActivity extends BaseLoadViewActivity
		implements AdapterView.OnItemClickListener {

	ListView listView;
	TextView emptyView;

	String doctorId;

	String orderDate;

	String doctorName;

	String deptName;

	private ListItemRegisterDoctorShceduleSubAdapter adapter;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Uses the same layout as the date list, so the list, empty-text and loading ids are the
		// same ones.
		setContentView(R.layout.layout_register_doctor_schedule);
		listView = (ListView) BK.findViewIn(this, R.id.list_view);
		emptyView = (TextView) BK.findViewIn(this, R.id.emptyview);

		setup(savedInstanceState);
		createViews();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	private void setup(final Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			doctorId = getIntent().getStringExtra("doctorId");
			orderDate = getIntent().getStringExtra("order_date");
			doctorName = getIntent().getStringExtra("doctorName");
			deptName = getIntent().getStringExtra("deptName");
		} else
			Bundles.restoreInstanceState(this, savedInstanceState);
	}

	private void createViews() {
		emptyView.setText(R.string.tip_no_searh_result);
		listView.setOnItemClickListener(this);

		final HeaderView header = new HeaderView(this);
		header.setTitle("排班选择");

		RegisterDoctorScheduleSubTask task = new RegisterDoctorScheduleSubTask(this, this);
		task.request.add("doct_id", doctorId);
		// The request carries both the doctor and the date picked on the previous screen.
		task.request.add("order_date", orderDate);
		task.request.request();
	}

	@Override
	public final void onResult(final Object object) {
		showSubSchedules((ArrayList) object);
	}

	@Override
	protected final int getLoadResId() {
		return R.id.register_doctor_loading;
	}

	@Override
	protected final int getContentResId() {
		return R.id.list_view;
	}

	public final void showSubSchedules(final ArrayList time) {
		adapter = new ListItemRegisterDoctorShceduleSubAdapter(this, time);
		listView.setAdapter(adapter);
		// A null or empty result shows the no-result text.
		if (time == null || time.size() == 0)
			emptyView.setVisibility(View.VISIBLE);
		else emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		// The item comes from the adapter, so position maps straight into the sub-schedule list.
		ListItemRegisterDoctorScheduleSub schedule = (ListItemRegisterDoctorScheduleSub) adapter
				.getItem(position);
		Intent intent;

		if (RegisterNoteActivity.boundTreatecardMode) {
			// 刷就诊卡预约
			intent = new Intent(this, RegisterWithBoundTreatecardActivity.class);
		} else {
			// 普通预约
			intent = new Intent(this, RegisterActivity.class);
		}
		intent.putExtra("doctorName", doctorName);
		intent.putExtra("deptName", deptName);
		// The whole item is put in as one extra, so ListItemRegisterDoctorScheduleSub must be
		// Serializable or Parcelable for Intent.putExtra to accept it. No separate doctor id is
		// passed from this screen.
		intent.putExtra("schedule", schedule);
		startActivity(intent);
	}
}
