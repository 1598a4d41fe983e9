/*
 * Paged list of vaccines matching a keyword. The keyword comes from newInstance arguments or saved
 * state and is held in strings. createPager hands it to a VaccineSearchListTask. createItems and
 * createAdapter supply an empty list and a ListItemVaccineAdapter to the PagedItemFragment base. A
 * tapped row opens VaccineDetailActivity directly with the model's id and name, with no bus event
 * involved.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.adapter.ListItemVaccineAdapter;
import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class VaccineSearchFragment extends PagedItemFragment {
	String strings;

	public static VaccineSearchFragment newInstance(String s) {
		VaccineSearchFragment f = new VaccineSearchFragment();
		Bundle args = new Bundle();
		args.putString("keyword", s);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle args = getArguments();
			if (args != null) {
				// Without arguments strings stays null.
				strings = args.getString("keyword");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Sets the text the list shows when a search yields no rows.
		setEmptyText(R.string.tip_no_searh_result);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The intent needs the attached activity as its context, so the tap is ignored when there
		// is none.
		if (isActivityAttached()) {
			ListItemVaccineModel model = (ListItemVaccineModel) l
					.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(), VaccineDetailActivity.class);
			intent.putExtra("class_id", model.id);
			intent.putExtra("class_name", model.name);
			startActivity(intent);
		}
	}

	@Override
	protected final List createItems() {
		return new ArrayList<ListItemVaccineModel>();
	}

	@Override
	protected final ListPagerRequestListener createPager() {
		// The pager gets the keyword only here. Later changes must also reach it through
		// setKeyword, as VaccineSearchActivity does.
		return new VaccineSearchListTask(getActivity(), this)
				.setKeyword(strings);
	}

	@Override
	protected final FactoryAdapter createAdapter(List items) {
		return new ListItemVaccineAdapter(getActivity(), items);
	}

	@Override
	public final int getLoadEndTextRes() {
		// Supplies this screen's own text resource to the base when it calls getLoadEndTextRes.
		return R.string.vaccine_load_more;
	}
}
