/*
 * Hosts a VaccineFragment for the scope and date given in the intent or in saved state. It turns
 * that fragment's VaccineEvent bus posts into launches of VaccineDetailActivity. The activity is
 * registered on the bus only between onResume and onPause, so taps are handled only while it is in
 * the foreground.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.event.VaccineEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class VaccineListActivity extends BaseFragmentActivity {

	long day;

	long scope;
	long year;
	long month;

	private HeaderView headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				// Each missing extra defaults to 0. A null intent also leaves all four fields at
				// 0.
				scope = intent.getLongExtra("scope", 0);
				year = intent.getLongExtra("year", 0);
				month = intent.getLongExtra("month", 0);
				day = intent.getLongExtra("day", 0);

			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		headerView = new HeaderView(this);
		headerView.setTitle(R.string.vaccine_search_title);

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.list_container,
						VaccineFragment.newInstance(scope, year, month, day))
				.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	/**
	 * The bus calls this for each VaccineEvent posted while the activity is registered. The
	 * event's id and name become the extras that VaccineDetailActivity reads.
	 */
	@Subscribe
	public void onItemOnClick(VaccineEvent event) {
		Intent intent = new Intent(this, VaccineDetailActivity.class);
		intent.putExtra("class_id", event.classId);
		intent.putExtra("class_name", event.className);
		startActivity(intent);
	}
}
