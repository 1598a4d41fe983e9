/*
 * Shows a paged doctor list whose source depends on type, with id as the department to filter by.
 * Both fields come from the arguments on first creation and from saved state afterwards. Taps are
 * posted as DoctorEvent on the shared bus rather than handled here, so a subscriber on that bus
 * decides the response.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.adapter.ListItemDoctorAdapter;
import com.lanrelor.rubik.doctor.event.DoctorEvent;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;
import com.lanrelor.rubik.doctor.task.DoctorListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DoctorListFragment extends PagedItemFragment {

    int type;
    long id;

    public DoctorListFragment() {}

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0, which createPager maps to no pager.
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
        switch (type) {
            // Only type 1 is wired to a request; any other value returns null.
            default: return null;
            case 1: return new DoctorListTask(getActivity(), this).setFacultyId(id);
        }
    }

    @Override protected FactoryAdapter createAdapter(List items) {
        return new ListItemDoctorAdapter(getActivity(), items);
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (!isActivityAttached()) return;
        ListItemDoctor item = (ListItemDoctor)l.getItemAtPosition(position);
        // Carries the tapped doctor's id and name; nothing is posted if the activity is already
        // detached.
        BusProvider.getBus().post(new DoctorEvent(item.id, item.name));
    }
}
