/*
 * Lists the diseases that match a set of symptoms and question options, fetched page by page, and
 * opens a disease's detail screen when one is tapped. The two id strings arrive as arguments,
 * survive recreation as @Icicle state, and are handed to the pager task as its filter.
 */
package com.lanrelor.rubik.symptom;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.symptom.model.ListItemDiseaseModel;
import com.lanrelor.rubik.symptom.task.PossiableDiseaseListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class PossiableDiseaseFragment extends PagedItemFragment {

	@Icicle
	String symptomIds;

	@Icicle
	String questionOptionIds;

	/**
	 * ids1 becomes the symptom id list and ids2 the question option id list; both are kept as
	 * given.
	 */
	public static PossiableDiseaseFragment newInstance(String ids1, String ids2) {
		PossiableDiseaseFragment fragment = new PossiableDiseaseFragment();
		Bundle args = new Bundle();
		args.putString("symptom_id_list", ids1);
		args.putString("question_option_id_list", ids2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are used only on first creation; after recreation the saved state supplies
		// both strings.
		if (savedInstanceState == null) {
			Bundle args = getArguments();
			if (args != null) {
				symptomIds = args.getString("symptom_id_list");
				questionOptionIds = args.getString("question_option_id_list");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected final List createItems() {
		return new ArrayList<ListItemDiseaseModel>();
	}

	@Override
	protected final ListPagerRequestListener createPager() {
		PossiableDiseaseListTask pageTask = new PossiableDiseaseListTask(getActivity(), this);
		// setFilter returns the listener used for paging, so the pager is handed back already
		// carrying both id strings.
		return pageTask.setFilter(symptomIds, questionOptionIds);
	}

	@Override
	protected final FactoryAdapter createAdapter(List items) {
		return new DiseaseListAdapter(getActivity(), items);
	}

	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (isActivityAttached()) {
			ListItemDiseaseModel picked = (ListItemDiseaseModel) l.getItemAtPosition(position);

			Intent intent = new Intent();
			// The detail screen is named by a class name string, so renaming that class is not
			// caught at compile time; it receives the picked item's id and name as class_id and
			// class_name.
			intent.setComponent(new ComponentName(getActivity(), "com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity"));
			intent.putExtra("class_id", picked.id);
			intent.putExtra("class_name", picked.className);
			startActivity(intent);
		}
	}
}
