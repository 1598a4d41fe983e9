/*
 * Shows a paged list of body parts and announces the picked one on the event bus. The paging base
 * class asks this fragment for an empty item list, a pager task that fetches pages into it, and an
 * adapter that draws them. A click posts a BodyEvent carrying the part's id and name.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.adapter.BodyListAdapter;
import com.lanrelor.rubik.symptom.event.BodyEvent;
import com.lanrelor.rubik.symptom.model.ListItemBodyModel;
import com.lanrelor.rubik.symptom.task.BodyListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class BodyFragment extends PagedItemFragment{

	@Icicle
	int type;
	
	/**
	 * Always stores type 1 in the arguments, which onCreate copies into the field on first
	 * creation.
	 */
	public static BodyFragment newInstance() {
		BodyFragment fragment = new BodyFragment();
		Bundle args = new Bundle();
		args.putInt("type", 1);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Arguments are read only on a fresh start; after recreation the @Icicle field is restored
		// from the saved bundle instead.
		if (savedInstanceState == null) {
			Bundle args = getArguments();
			if (args != null) {
				type = args.getInt("type");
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
		return new ArrayList<ListItemBodyModel>();
	}

	@Override
	protected final ListPagerRequestListener createPager() {
		BodyListTask pageTask = new BodyListTask(getActivity(), this);
		return pageTask;
	}

	@Override
	protected final FactoryAdapter createAdapter(List items) {
		return new BodyListAdapter(getActivity(), items);
	}

	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Skips the lookup and the post when the fragment is no longer attached to its activity.
		if (isActivityAttached()) {
			ListItemBodyModel picked = (ListItemBodyModel) l.getItemAtPosition(position);
			BodyEvent event = new BodyEvent(picked.id,picked.name);
            BusProvider.getBus().post(event);
		}
	}
}
