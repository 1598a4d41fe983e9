/*
 * Lists the doctors of one department, lets the user filter them by name, and opens the chosen
 * doctor's schedule. On create it gets the department code and name, fires
 * ListRegisterSchedulesTask with that code, and the result comes back through onResult. The result
 * is kept in doctors as the full source for every later search. Each search builds a new adapter
 * over a filtered copy, so the kept list is never narrowed.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterScheduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.lanrelor.rubik.registration.task.ListRegisterSchedulesTask;

import java.util.ArrayList;
import java.util.Iterator;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * 医生列表Activity
 * 
 */
public class RegisterDoctorListActivity extends BaseLoadViewActivity implements
		AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {

	ListView listView;
	TextView emptyView;

	/**
	 * Icicle fields are the ones Bundles.saveInstanceState and restoreInstanceState copy, so the
	 * department code and name survive recreation of the activity.
	 */
	@Icicle
	String deptCode;

	@Icicle
	String deptName;

	/**
	 * Full, unfiltered request result. It stays null until onResult runs, so a search before then
	 * finds nothing and shows the empty text.
	 */
	private ArrayList doctors;
	private CustomSearchView searchView;
	private ListItemRegisterScheduleAdapter adapter;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 

		setContentView(R.layout.layout_register_doctor);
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
		// A null bundle means a fresh start, so the intent extras are read; after recreation the
		// saved values are restored and the intent is not read again.
		if (savedInstanceState == null) {
			deptCode = getIntent().getStringExtra("dept_code");
			deptName = getIntent().getStringExtra("dept_name");
		} else
			Bundles.restoreInstanceState(this, savedInstanceState);
	}

	private void createViews() {
		emptyView.setText(R.string.tip_no_searh_result);
		listView.setOnItemClickListener(this);
		HeaderView header = new HeaderView(this);
		header.setTitle(deptName);

		// 获取医生列表，用于搜索前的过滤
		ListRegisterSchedulesTask task = new ListRegisterSchedulesTask(this, this);
		// The department code travels under dept_id here, while the screens pass it to each other
		// as dept_code.
		task.request.add("dept_id", deptCode);
		task.request.request();

		searchView = new CustomSearchView(this);
		searchView.enableSubmitOnChange();
		searchView.setSearchButtonVisible(true)//
				.setSearchListener(this)//
				.setHint(R.string.doctor_search_tip);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public final void onResult(final Object object) {
		showDoctors((ArrayList) object);
	}

	@Override
	protected final int getLoadResId() {
		return R.id.register_doctor_loading;
	}

	@Override
	protected final int getContentResId() {
		return R.id.list_view;
	}

	// 医生列表根据科室显示
	public final void showDoctors(final ArrayList doctors) {
		this.doctors = doctors;
		adapter = new ListItemRegisterScheduleAdapter(this, doctors);
		listView.setAdapter(adapter);// 医生列表的适配器
		// A null or empty result shows the no-result text in place of the list.
		if (doctors == null || doctors.size() == 0)
			emptyView.setVisibility(View.VISIBLE);
		else emptyView.setVisibility(View.GONE);
	}

	// 查找医生按科室再选择按医生
	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		ListItemRegisterDoctorModel item = (ListItemRegisterDoctorModel) listView
				.getItemAtPosition(position);

		// The schedule screen gets the doctor's id, name and title plus this screen's department
		// name, under the keys that screen reads.
		Intent intent = new Intent(this, RegisterDoctorScheduleActivity.class);
		intent.putExtra("doctorId", item.doctId);
		intent.putExtra("doctorName", item.doctName);
		intent.putExtra("deptName", deptName);
		intent.putExtra("doctorPosition", item.title);
		startActivity(intent);
	}

	@Override
	public final void onSearch(final String keyword) {
		final ArrayList filteredDoctors = filterDoctors(keyword);
		adapter = new ListItemRegisterScheduleAdapter(this, filteredDoctors);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// The empty text follows the new filtered adapter, not the full list.
		if (adapter.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	private ArrayList filterDoctors(final String keyword) {
		final ArrayList filteredDoctors = new ArrayList();
		if (doctors != null) {
			for (Iterator i = doctors.iterator(); i.hasNext();) {
				ListItemRegisterDoctorModel doctor = (ListItemRegisterDoctorModel) i.next();
				// Matching is a case-insensitive substring test: the keyword "li" keeps both "Li
				// Ming" and "Ali". An empty keyword matches every name, so clearing the box
				// restores the full list. Both doctName and keyword must be non-null.
				if (doctor.doctName.toLowerCase().contains(keyword.toLowerCase()))
					filteredDoctors.add(doctor);
			}
		}
		return filteredDoctors;
	}
}
