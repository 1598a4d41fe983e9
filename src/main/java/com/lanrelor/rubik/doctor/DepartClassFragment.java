/*
 * Shows a paged list of a hospital's departments and reports taps on them. The hospital id comes
 * from the arguments built by newInstance on first creation and from saved state on recreation.
 * createPager builds the department request keyed by that id, and createAdapter renders the loaded
 * items. A tap is posted as a DepartEvent on the shared bus, so the hosting activity decides where
 * to go.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.adapter.DepartListAdapter;
import com.lanrelor.rubik.doctor.event.DepartEvent;
import com.lanrelor.rubik.doctor.model.ListItemDepartModel;
import com.lanrelor.rubik.doctor.task.HospitalDepartListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartClassFragment extends PagedItemFragment {

    int type;
    long id;

    public DepartClassFragment() {}

    /**
     * Use this factory rather than the constructor, since onCreate takes type and id only from
     * these arguments; type is always 3 here.
     */
    public static DepartClassFragment newInstance(long id) {
        DepartClassFragment f = new DepartClassFragment();
        Bundle args = new Bundle();
        args.putInt("type", 3);
        args.putLong("id", id);
        f.setArguments(args);
        return f;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; after recreation the saved values are
        // restored instead.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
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

    @Override protected List createItems() {
        return new ArrayList();
    }

    @Override protected ListPagerRequestListener createPager() {
        HospitalDepartListTask task = new HospitalDepartListTask(getActivity(), this);
        // Sends id as hospital_id; if no arguments were given it is still 0.
        task.request.add("hospital_id", Long.valueOf(id));
        return task;
    }

    @Override protected FactoryAdapter createAdapter(List items) {
        return new DepartListAdapter(getActivity(), items);
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (!isActivityAttached()) return;
        ListItemDepartModel item = (ListItemDepartModel)l.getItemAtPosition(position);
        // DepartmentListActivity subscribes to this event while resumed and opens the doctor list
        // for the tapped department.
        BusProvider.getBus().post(new DepartEvent(item.id, item.name));
    }
}
