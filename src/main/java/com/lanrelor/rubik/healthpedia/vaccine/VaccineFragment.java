/*
 * Paged list of vaccines for one scope and date. The four values arrive as arguments from
 * newInstance or, after recreation, from saved state. createPager copies them into the request of
 * a VaccineListTask. createItems and createAdapter give the PagedItemFragment base an empty list
 * and a ListItemVaccineAdapter. A tapped row is not opened here. Its model's id and name are
 * posted on the bus as a VaccineEvent for whichever subscriber is registered.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.adapter.ListItemVaccineAdapter;
import com.lanrelor.rubik.healthpedia.event.VaccineEvent;
import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class VaccineFragment extends PagedItemFragment {

	long scope;

	long year;

	long month;

	long day;

	/**
	 * The keys written here are the ones onCreate reads back when there is no saved state.
	 */
	public static VaccineFragment newInstance(long scope, long year,
			long month, long day) {
		VaccineFragment f = new VaccineFragment();
		Bundle args = new Bundle();
		args.putLong("scope", scope);
		args.putLong("year", year);
		args.putLong("month", month);
		args.putLong("day", day);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle args = getArguments();
			// Without arguments all four fields keep their default of 0.
			if (args != null) {
				scope = args.getLong("scope");
				year = args.getLong("year");
				month = args.getLong("month");
				day = args.getLong("day");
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
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// With no attached activity the tap posts nothing.
		if (isActivityAttached()) {
			ListItemVaccineModel model = (ListItemVaccineModel) l
					.getItemAtPosition(position);
			VaccineEvent event = new VaccineEvent(model.id,
					model.name);
			BusProvider.getBus().post(event);
		}
	}

	@Override
	protected final List createItems() {
		return new ArrayList<ListItemVaccineModel>();
	}

	@Override
	protected final ListPagerRequestListener createPager() {
		VaccineListTask task = new VaccineListTask(getActivity(), this);
		// The fields are read when the pager is built, so they must already hold the argument or
		// restored values. Otherwise the request carries zeros.
		task.request.add("scope", Long.valueOf(scope));
		task.request.add("year", Long.valueOf(year));
		task.request.add("month", Long.valueOf(month));
		task.request.add("day", Long.valueOf(day));
		return task;
	}

	@Override
	protected final FactoryAdapter createAdapter(List items) {
		return new ListItemVaccineAdapter(getActivity(), items);
	}
}
