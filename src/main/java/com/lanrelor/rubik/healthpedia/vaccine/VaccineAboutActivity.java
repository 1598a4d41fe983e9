/*
 * Shows a titled list of vaccine notes. The list view from the layout gets a DetailAdapter, filled
 * by ResUtils.getItems from one resource array of titles and one of contents.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;
import android.widget.ListView;

import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.ResUtils;
import com.lanrelor.rubik.healthpedia.adapter.DetailAdapter;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class VaccineAboutActivity extends BaseActivity {

	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_top_listview);
		listView = (ListView) findViewById(R.id.list_view);
		new HeaderView(this).setTitle(R.string.vaccine_note_title);
		// The adapter is built before setAdapter runs, so the list never receives a null adapter.
		// Both arrays are read again from resources on every onCreate.
		adapter = new DetailAdapter(this, ResUtils.getItems(this,
				R.array.vaccine_note_title, R.array.vaccine_note_content));
		listView.setAdapter(adapter);
	}

	private DetailAdapter adapter;
}
