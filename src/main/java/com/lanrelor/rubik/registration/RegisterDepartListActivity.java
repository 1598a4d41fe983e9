/*
 * Lists departments in a DepartListFragment that is wired to a search view in the header area. A
 * department tap arrives as a RegisterDepartEvent on the shared Otto bus. This activity receives
 * it only while resumed and opens the sub-list screen for that department.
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
 * 科室列表
 */
public class RegisterDepartListActivity extends BaseFragmentActivity {

	private HeaderView header;
	private CustomSearchView searchView;
	private DepartListFragment departFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R$layout.layout_search_list_fragment);

		header = new HeaderView(this);
		header.setTitle(R$string.depart_list_title);

		searchView = new CustomSearchView(this);

		searchView.setSearchButtonVisible(true)
				.setHint(R$string.register_search_depart);

		departFragment = DepartListFragment.newInstance();

		// The fragment is given the search view before the transaction commits, so it has it when
		// it attaches.
		departFragment.setSearchView(searchView);

		getSupportFragmentManager().beginTransaction().replace(R$id.list_container, departFragment).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Registering in onResume and unregistering in onPause keeps a paused or hidden instance
		// from reacting to department events.
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void onItemClick(RegisterDepartEvent departEvent) {

		// The department id is passed as "dept_code" and its name as "dept_name" for the next
		// screen.
		Intent intent = new Intent(this, RegisterDepartListSubActivity.class);

		intent.putExtra("dept_code", departEvent.deptId);
		intent.putExtra("dept_name", departEvent.deptName);
		startActivity(intent);
	}
}
