/*
 * Second step of the department browse. It shows the sub-departments of the department chosen on
 * the first-level screen and opens the disease list for a tapped one. The parent id and name come
 * from the intent on first creation and from saved state afterwards. The id goes to a type 2
 * DepartClassFragment and the name to the header.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.event.DepartEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseDepartSecondListActivity extends BaseFragmentActivity {
	private HeaderView header;
	long classId;
	String className;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		if (savedInstanceState == null) {
			// Without the extra, classId defaults to 0.
			classId = getIntent().getLongExtra("class_id", 0);
			className = getIntent().getStringExtra("class_name");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		header = new HeaderView(this);
		header.setTitle(className);
		// Type 2 makes the fragment filter its request by classId.
		DepartClassFragment fragment = DepartClassFragment.newInstance(2, classId);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.list_container, fragment);
		ft.commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//注册otto  
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//销毁otto
		BusProvider.getBus().unregister(this);
	}
	@Subscribe
	public void onItemOnClick(DepartEvent event) {
		// The tapped sub-department's id and name become DiseaseByDepartActivity's class_id and
		// class_name extras.
		Intent intent = new Intent(this, DiseaseByDepartActivity.class);
		intent.putExtra("class_id", event.departId);
		intent.putExtra("class_name", event.departName);
		startActivity(intent);

	}

}
