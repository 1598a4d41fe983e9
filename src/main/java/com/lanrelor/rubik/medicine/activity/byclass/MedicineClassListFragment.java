/*
 * One level of the medicine class tree, shown as a paged list. The root level has no arguments and
 * marks itself with classId -1, which makes createPager fetch the top-level list. Deeper levels
 * carry a class id and a relation id and fetch that class's children. A row tap posts a
 * MedicineEvent for the hosting activity to handle. A non-root level posts a detach event when it
 * leaves, so the activity can restore its header title.
 */
package com.lanrelor.rubik.medicine.activity.byclass;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.adapter.MedicineListAdapter;
import com.lanrelor.rubik.medicine.event.MedicineDetachEvent;
import com.lanrelor.rubik.medicine.event.MedicineEvent;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;
import com.lanrelor.rubik.medicine.task.MedicineListTask;
import com.lanrelor.rubik.medicine.task.MedicineNextListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineClassListFragment extends PagedItemFragment {

    long classId;
    long relationId;
    /**
     * Copied into each posted event's flag, which the activity reads to choose between opening
     * another level (1) and opening the detail screen.
     */
    public int eventType;

    public static MedicineClassListFragment newInstance(long id, long relationId) {
        MedicineClassListFragment fragment = new MedicineClassListFragment();
        Bundle b = new Bundle();
        b.putLong("class_id", id);
        b.putLong("relation_id", relationId);
        fragment.setArguments(b);
        return fragment;
    }

    public static MedicineClassListFragment newRootInstance() {
        return new MedicineClassListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, saved values take priority over the arguments, so the level keeps its
        // identity.
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        } else {
            Bundle b = getArguments();
            if (b == null) {
                // -1 marks the root level for createPager and onDetach; relationId stays at 0.
                classId = -1;
                eventType = -1;
            } else {
                // Because the default is -1, arguments without a class id are also treated as the
                // root level; eventType keeps its default of 0 on this path.
                classId = b.getLong("class_id", -1);
                relationId = b.getLong("relation_id");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        ListPagerRequestListener listener;
        // For example, the root (classId -1) gets a MedicineListTask with no parameters, while
        // newInstance(5, 2) gets a MedicineNextListTask with class_id 5 and relation_id 2.
        if (classId == -1) {
            listener = new MedicineListTask(getActivity(), this);
        } else {
            MedicineNextListTask task = new MedicineNextListTask(getActivity(), this);
            listener = task;
            task.request.add("class_id", Long.valueOf(classId));
            task.request.add("relation_id", Long.valueOf(relationId));
        }
        return listener;
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new MedicineListAdapter(getActivity(), items);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The event carries the tapped row's id and relation id, which become the next level's
        // classId and relationId if the activity opens one.
        ListItemMedicineModel item = (ListItemMedicineModel) l.getItemAtPosition(position);
        MedicineEvent event = new MedicineEvent();
        event.id = item.id;
        event.relationId = item.relationId;
        event.name = item.name;
        event.flag = eventType;
        BusProvider.getBus().post(event);
    }

    @Override
    public void onDetach() {
        // No title was pushed for the root level, so only deeper levels post the detach event that
        // pops one, which keeps titleStack in step with the back stack.
        if (classId != -1) {
            BusProvider.getBus().post(new MedicineDetachEvent());
        }
        super.onDetach();

    }


}
