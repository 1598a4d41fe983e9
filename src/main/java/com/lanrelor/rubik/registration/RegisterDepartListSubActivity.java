/*
 * Shows the second-level departments under one parent department and forwards the department the
 * user picks to the doctor list. The parent's code and name arrive as intent extras. The name
 * becomes the header title, and the code seeds the embedded list fragment, which is also given the
 * search view and set as its search listener. Picks come back as RegisterDepartEvent on the shared
 * bus, which this activity only hears between onResume and onPause.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 二级科室Activity
 */
public class RegisterDepartListSubActivity extends BaseFragmentActivity {
	/**
	 * 科室code
	 */
	String deptCode;
	/**
	 * 科室名称
	 */
	String deptName;

	private HeaderView header;

	private CustomSearchView searchView;

	private DepartListSubFragment fragment;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_search_list_fragment);

		// setup must run before createViews, because the header title and the fragment both read
		// deptCode and deptName.
		setup();
		createViews();
	}

	private void setup() {
		deptCode = getIntent().getStringExtra("dept_code");
		deptName = getIntent().getStringExtra("dept_name");
	}

	private void createViews() {
		header = new HeaderView(this);
		header.setTitle(deptName);
		searchView = new CustomSearchView(this);
		searchView.setSearchButtonVisible(true)//
				.setHint(R.string.register_search_depart);
		fragment = DepartListSubFragment.newInstance(deptCode);
		fragment.searchView = searchView;
		fragment.searchView.setSearchListener(fragment);
		fragment.searchView.enableSubmitOnChange();
		fragment.searchView.setHint(R.string.depart_searh_hint);
		getSupportFragmentManager().beginTransaction()//
				.replace(R.id.list_container, fragment)//
				.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause means this activity is not delivered
		// events posted while it is paused.
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void onItemClick(final RegisterDepartEvent event) {
		Intent intent = new Intent(this, RegisterDoctorListActivity.class);
		// The picked department's id goes under the dept_code key, which the doctor list reads as
		// its department code.
		intent.putExtra("dept_code", event.deptId);
		intent.putExtra("dept_name", event.deptName);
		startActivity(intent);
	}
}
