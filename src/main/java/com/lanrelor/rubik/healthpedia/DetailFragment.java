/*
 * Shows the detail of one entry as a multi-type item list. The id and type come from the arguments
 * on first creation or from saved state after recreation. createPager uses them to choose
 * AssayDetailTask or VaccineDetailTask and to set the task's id parameter, and DetailAdapter
 * renders the items.
 */
package com.lanrelor.rubik.healthpedia;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.adapter.DetailAdapter;
import com.lanrelor.rubik.healthpedia.assay.task.AssayDetailTask;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineDetailTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ItemListMultiTypeFragment;
import zj.health.patient.ui.ListPagerRequestListener;

public class DetailFragment extends ItemListMultiTypeFragment {

    /**
     * Decides which request task createPager builds. The field is package-private so the generated
     * state class can read and write it.
     */
    int type;

    long id;

    public static DetailFragment newInstance(long id, int type) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only on first creation. After a recreation the saved bundle is
        // used instead, so values restored by Icepick take the place of the original arguments.
        if(savedInstanceState == null) {
            Bundle bundle = getArguments();
            if(bundle != null) {
                id = bundle.getLong("id");
                type = bundle.getInt("type");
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
        return new ArrayList<Object>();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        ListPagerRequestListener listener = null;
        // Types 1, 2 and 3 share AssayDetailTask and type 4 uses VaccineDetailTask, each with the
        // id as its id parameter. Any other type returns null, and that includes 0 when no
        // arguments were set.
        switch (type) {
            case 1:
            case 2:
            case 3: {
                AssayDetailTask task = new AssayDetailTask(getActivity(), this);
                listener = task;
                task.request.add("id", Long.valueOf(id));
                break;
            }
            case 4: {
                VaccineDetailTask task = new VaccineDetailTask(getActivity(), this);
                listener = task;
                task.request.add("id", Long.valueOf(id));
                break;
            }
        }
        return listener;
    }

    @Override
    protected final MultiTypeFactoryAdapter createAdapter(List items) {
        return new DetailAdapter(getActivity(), items);
    }

}
