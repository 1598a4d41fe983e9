/*
 * Shows the details of one vaccine class. On first creation the id and name come from the
 * launching intent, and after recreation they come from saved state. The id selects the content of
 * a DetailFragment placed in the list container, and the name becomes the header title.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.DetailFragment;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class VaccineDetailActivity extends BaseFragmentActivity {

	long classId;

	String className;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		if (savedInstanceState == null) {
			// A missing extra gives id 0 and a missing name gives null.
			classId = getIntent().getLongExtra("class_id", 0);
			className = getIntent().getStringExtra("class_name");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		// Replace removes any fragment already in the container, such as one restored along with
		// the activity, so only the new one remains.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.list_container,
						DetailFragment.newInstance(classId, 4))
				.commit();
		new HeaderView(this).setTitle(className);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
}
