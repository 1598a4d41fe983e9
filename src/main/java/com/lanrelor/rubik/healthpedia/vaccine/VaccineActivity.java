/*
 * Entry screen for vaccine lookup. It has a wheel date picker, a header notes button that opens
 * VaccineAboutActivity, and two buttons that open VaccineListActivity for the picked date. A
 * search bar hands submitted queries to onSearch, which opens VaccineSearchActivity. The picker is
 * kept in a field so each click listener reads its value at click time rather than when the screen
 * was created. The two list buttons send identical extras except for the fixed scope value.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.rubik.healthpedia.R;
import com.pelvofen.widget.date.WheelDatePicker;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView.OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class VaccineActivity extends BaseActivity implements OnSearchListener {


	WheelDatePicker datePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_vaccine);
		datePicker = (WheelDatePicker) BK.findViewIn(this, R.id.vaccine_wheel_date_picker);
		// The header's right small image, set to the notes icon further down, is the view wired
		// here.
		findViewById(R.id.header_right_small).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						startActivity(new Intent(VaccineActivity.this,
								VaccineAboutActivity.class));
					}
				});

		findViewById(R.id.vaccine_all).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(VaccineActivity.this,VaccineListActivity.class);
						// Indexes 0, 1 and 2 of the array become the year, month and day extras,
						// so the picker's array must hold at least three values.
						long[] time = datePicker.getLongArrayTime();
						intent.putExtra("year", time[0]);
						intent.putExtra("month",  time[1]);
						intent.putExtra("day", time[2]);
						// A fixed scope that VaccineListActivity forwards to the list request. The
						// other button sends a different fixed value.
						intent.putExtra("scope", 216L);
						startActivity(intent);
					}
				});

		findViewById(R.id.vaccine_now).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(VaccineActivity.this,VaccineListActivity.class);
						long[] time = datePicker.getLongArrayTime();
						intent.putExtra("year", time[0]);
						intent.putExtra("month",  time[1]);
						intent.putExtra("day", time[2]);
						intent.putExtra("scope", 3L);
						startActivity(intent);
					}
				});

		new HeaderView(this).setTitle(R.string.vaccine_title)
				.setRightSmallImage(R.drawable.ico_vaccine_note);
		searchView = new CustomSearchView(this);
		// The same string resource serves as both the hint and the toast shown for an empty query.
		// Setting this activity as searchListener routes each submitted query to onSearch.
		searchView.emptyToastResId = R.string.vaccine_search_tip;
		searchView.searchListener = this;
		searchView.setHint(R.string.vaccine_search_tip);

	}

	@Override
	public final void onSearch(String query) {
		// Every query opens a new search screen, which reads the keyword extra on its first
		// creation.
		Intent intent = new Intent(this, VaccineSearchActivity.class);
		intent.putExtra("keyword", query);
		startActivity(intent);
	}

	private CustomSearchView searchView;
}
