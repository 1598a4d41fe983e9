/*
 * Shows one level of a two-level department list and hands taps to whichever activity is listening
 * on the bus. newInstance puts type and id in the arguments. onCreate reads them from there on
 * first creation and from saved state after that. createPager uses them to choose the request:
 * type 1 loads the first level, and type 2 loads the second level filtered by id. A tapped row is
 * not handled here but turned into a DepartEvent.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.adapter.DepartListAdapter;
import com.lanrelor.rubik.disease.event.DepartEvent;
import com.lanrelor.rubik.disease.model.ListItemDepartModel;
import com.lanrelor.rubik.disease.task.DepartFristClassListTask;
import com.lanrelor.rubik.disease.task.DepartSecondClassListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartClassFragment extends PagedItemFragment {
	/**
	 * Set through newInstance; createPager branches on it, with 1 for the first level and 2 for
	 * the second.
	 */
	int type;
	long id;
	
	public static DepartClassFragment newInstance(int type,long id) {
		DepartClassFragment fragment=new DepartClassFragment();
		Bundle args=new Bundle();
		args.putInt("type",type);
		args.putLong("id",id);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState==null){
			Bundle args=getArguments();
			// Without arguments, type and id stay at 0.
			if(args!=null){
				type=args.getInt("type");
				id=args.getLong("id");
			}
		}else{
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
		ListPagerRequestListener request=null;
		switch (type) {
		case 1:
			request=new DepartFristClassListTask(getActivity(), this);
			break;
		case 2:
			request=new DepartSecondClassListTask(getActivity(), this);
			((DepartSecondClassListTask) request).request.add("class_fid", id);
			break;

		default:
			break;
		}
		return request;
	}

	@Override
	protected final FactoryAdapter createAdapter(List items) {
		return new DepartListAdapter(getActivity(), items);
	}

	@Override
	public final void onListItemClick(ListView l, View v, int position,
			long id) {
		super.onListItemClick(l, v, position, id);
		// Nothing is posted once the fragment is detached. The row is cast to ListItemDepartModel,
		// so the adapter must hold only that type.
		if (isActivityAttached()) {
			ListItemDepartModel item = (ListItemDepartModel) l
					.getItemAtPosition(position);
			DepartEvent departEvent = new DepartEvent(item.departId,
					item.departName);;
			// Otto delivers synchronously to registered subscribers, so the resumed list activity
			// chooses the next screen.
			BusProvider.getBus().post(departEvent);
		}
	}
}
