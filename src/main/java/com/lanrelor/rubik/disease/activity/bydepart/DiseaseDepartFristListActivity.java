/*
 * Entry screen of the department browse. It shows the first-level department list and opens the
 * second-level list for a tapped department. The fragment posts a DepartEvent, and this activity
 * receives it from the bus only while it is resumed.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.event.DepartEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 部位分类列表.
 */
public class DiseaseDepartFristListActivity extends BaseFragmentActivity {

	private HeaderView header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		header = new HeaderView(this);
		header.setTitle(R.string.disease_depart_title);
		// Type 1 selects the first-level request, which ignores the id, so 0 is passed.
		DepartClassFragment fragment = DepartClassFragment.newInstance(1, 0);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.list_container, fragment);
		ft.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because registration lasts only from onResume to onPause, the second-level activity,
		// which also subscribes to DepartEvent, handles taps once it is in front.
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void onItemOnClick(DepartEvent event) {
			Intent intent2 = new Intent(this,
					DiseaseDepartSecondListActivity.class);
			// The tapped department's id and name become the next screen's parent id and title.
			intent2.putExtra("class_id", event.departId);
			intent2.putExtra("class_name", event.departName);
			startActivity(intent2);
	}

}
