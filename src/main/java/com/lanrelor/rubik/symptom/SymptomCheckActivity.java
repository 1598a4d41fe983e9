/*
 * Symptom self-check host that shows either a body picture or a body-part list in one container,
 * toggled by the header's right icon. A part picked in either view arrives as a BodyEvent on the
 * shared bus, which is received only while the screen is resumed. That event opens the
 * possible-symptom list with the part's id and name.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.rubik.symptom.event.BodyEvent;
import com.squareup.otto.Subscribe;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 症状自查: 在人体图 (或部位列表) 上选择部位, 打开该部位可能的症状
 */
public class SymptomCheckActivity extends BaseFragmentActivity {

	/**
	 * false shows BodyPhotoFragment; true shows BodyFragment.
	 */
	boolean showList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		new HeaderView(this).setTitle(R.string.symptom_title).showHomeButton().setRightSmallImage(R.drawable.ico_list_item);
		findViewById(R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 人体图与部位列表切换
				showList = !showList;
				showBody();
			}
		});
		// After recreation the fragment manager brings back the shown fragment, so there is no
		// replace and no reset.
		if (savedInstanceState == null) {
			// 新的自查, 上次已选的症状不再保留
			SharedPresUtils.setPendingReset(this, true);
			showBody();
		}
	}

	final void showBody() {
		getSupportFragmentManager().beginTransaction().replace(R.id.list_container, showList ? BodyFragment.newInstance() : BodyPhotoFragment.newInstance()).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume so a paused screen starts no activities.
		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void onBodySelected(BodyEvent event) {
		Intent intent = new Intent(this, PossibleSymptomListActivity.class);
		intent.putExtra("class_id", event.id);
		intent.putExtra("class_name", event.name);
		startActivity(intent);
	}
}
