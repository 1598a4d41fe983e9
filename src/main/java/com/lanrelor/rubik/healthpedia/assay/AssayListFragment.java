/*
 * Lists assay classes at one of three levels chosen by the type argument, and for levels 2 and 3
 * filters by a parent class id. On first creation the type and id come from the arguments, and
 * after that from saved state; createPager then uses them to pick and configure the request task.
 * Rows are bound by ListItemAssayAdapter, and a tap posts an AssayEvent on the bus rather than
 * navigating by itself.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.adapter.ListItemAssayAdapter;
import com.lanrelor.rubik.healthpedia.assay.task.AssayFristClassListTask;
import com.lanrelor.rubik.healthpedia.assay.task.AssaySecondClassListTask;
import com.lanrelor.rubik.healthpedia.assay.task.AssayThirdClassListTask;
import com.lanrelor.rubik.healthpedia.event.AssayEvent;
import com.lanrelor.rubik.healthpedia.model.ListItemAssayModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class AssayListFragment extends PagedItemFragment {
    int type;
    long id;

    /**
     * Type and id are stored as arguments so they survive the framework recreating the fragment
     * through its default constructor.
     */
    public static AssayListFragment newInstance(int type,long id) {
        AssayListFragment fragment = new AssayListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            // Without arguments both fields stay 0.
            if (args != null) {
                type = args.getInt("type");
                id = args.getLong("id");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override protected final List createItems() { return new ArrayList(); }

    @Override protected final ListPagerRequestListener createPager() {
        ListPagerRequestListener request = null;
        // For example, newInstance(2, 15L) builds an AssaySecondClassListTask whose request
        // carries class_id 15, while type 1 sends no class_id at all.
        switch (type){
            case 1:
                request = new AssayFristClassListTask(getActivity(), this);
                break;
            case 2: {
                AssaySecondClassListTask task = new AssaySecondClassListTask(getActivity(), this);
                request = task;
                task.request.add("class_id", Long.valueOf(id));
                break;
            }
            case 3: {
                AssayThirdClassListTask task = new AssayThirdClassListTask(getActivity(), this);
                request = task;
                task.request.add("class_id", Long.valueOf(id));
                break;
            }
        }
        return request;
    }

    @Override protected final FactoryAdapter createAdapter(List items) {
        return new ListItemAssayAdapter(getActivity(), items);
    }

    /**
     * The id parameter is the list row id and shadows the field; the event takes model.id from the
     * tapped item instead.
     */
    @Override public final void onListItemClick(ListView list, View v, int position, long id) {
        super.onListItemClick(list, v, position, id);
        // Posting is skipped once the fragment is no longer attached to an activity.
        if (isActivityAttached()) {
            ListItemAssayModel model = (ListItemAssayModel) list.getItemAtPosition(position);
            AssayEvent event = new AssayEvent(model.id, model.name);
            BusProvider.getBus().post(event);
        }
    }
}
