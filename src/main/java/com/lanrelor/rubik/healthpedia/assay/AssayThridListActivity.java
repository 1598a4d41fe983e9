/*
 * Shows the assay entries under one category, with a header holding the category name and an
 * AssayListFragment built with 3 and the category id. While resumed, it listens on the shared bus
 * for AssayEvent and opens AssayDetailActivity for the chosen entry.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.dalvora.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.event.AssayEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class AssayThridListActivity extends BaseFragmentActivity {

	long classId;

	String className;
	private HeaderView headerView;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.layout_list_fragment);
		// Fresh launches read the Intent extras, with 0 when class_id is absent; recreated ones
		// restore both fields from saved state.
		if(arg0 == null){
			classId = getIntent().getLongExtra("class_id",0);
			className = getIntent().getStringExtra("class_name");
		}else {
			Bundles.restoreInstanceState(this, arg0);
		}
		headerView = new HeaderView(this);
		headerView.setTitle(className);
		AssayListFragment fragment = AssayListFragment.newInstance(3, classId);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// replace drops any fragment already in the container, such as one restored after
		// recreation, so only one list is shown.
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
        BusProvider.getBus().register(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        BusProvider.getBus().unregister(this);
	}
	
	@Subscribe
	public void onItemOnClick(AssayEvent msg){
		Intent intent = new Intent(this, AssayDetailActivity.class);
		intent.putExtra("class_id", msg.classId);
		intent.putExtra("class_name", msg.className);
		startActivity(intent);
	}

}
