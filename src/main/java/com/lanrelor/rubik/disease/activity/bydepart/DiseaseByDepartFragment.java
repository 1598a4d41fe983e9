/*
 * Lists the diseases under one department and opens the detail screen for a tapped disease. The
 * department id arrives in newInstance's arguments and is kept across recreation through saved
 * state. createPager sends it as class_id with the request. Tapped rows are read as
 * ListItemDiseaseModel, and their id and name go to DiseaseDetailActivity.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;
import com.lanrelor.rubik.disease.task.DiseaseByDepartTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 按部位查询
 */
public class DiseaseByDepartFragment extends PagedItemFragment {
	/**
	 * The department id, sent as the class_id request parameter; it is 0 when no arguments were
	 * given.
	 */
	long id;

	public static DiseaseByDepartFragment newInstance(long id) {
		DiseaseByDepartFragment fragment = new DiseaseByDepartFragment();
		Bundle args = new Bundle();
		args.putLong("id", id);
		fragment.setArguments(args);
		return fragment;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle args = getArguments();
			if (args != null) {
				id = args.getLong("id");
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
	protected final List<?> createItems() {
		return new ArrayList<>();
	}

	@Override
	protected final ListPagerRequestListener createPager() {
		DiseaseByDepartTask request = new DiseaseByDepartTask(getActivity(),
				this);
		// The task carries the id in its request, so every page it loads is scoped to this
		// department.
		request.request.add("class_id", id);
		return request;
	}

	@Override
	protected final FactoryAdapter createAdapter(List items) {
		return new DiseaseListAdapter(getActivity(), items);
	}

	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (isActivityAttached()) {
			ListItemDiseaseModel  item=(ListItemDiseaseModel)l.getItemAtPosition(position);
			Intent intent=new Intent(getActivity(),DiseaseDetailActivity.class);
			// The detail screen receives the disease's id and name under the same class_id and
			// class_name keys the list screens use.
			intent.putExtra("class_id",item.diseaseId);
			intent.putExtra("class_name", item.diseaseName);
			startActivity(intent);
		}
	}

}
