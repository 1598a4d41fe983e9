/*
 * A fragment that lists detail items for one medicine id, paged through MedicineDetailTask and
 * drawn by DetailAdapter. newInstance packs the id, with type fixed at 1, into the fragment's
 * arguments. On first creation onCreate takes both values from those arguments; after recreation
 * it takes them from saved state. onSaveInstanceState writes them back out, and createPager uses
 * the id as the request parameter.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.adapter.DetailAdapter;
import com.lanrelor.rubik.medicine.task.MedicineDetailTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ItemListMultiTypeFragment;
import zj.health.patient.ui.ListPagerRequestListener;

public class DetailFragment extends ItemListMultiTypeFragment {

    int type;
    long id;

    public static DetailFragment newInstance(long id) {
        DetailFragment fragment = new DetailFragment();
        Bundle b = new Bundle();
        b.putLong("id", id);
        b.putInt("type", 1);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        if (b == null) {
            Bundle c = getArguments();
            // Without arguments, id and type stay at their default of 0.
            if (c != null) {
                id = c.getLong("id");
                type = c.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, b);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        Bundles.saveInstanceState(this, b);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        MedicineDetailTask t = new MedicineDetailTask(getActivity(), this);
        t.request.add("id", id);
        return t;
    }

    @Override
    protected final MultiTypeFactoryAdapter createAdapter(List list) {
        return new DetailAdapter(getActivity(), list);
    }
}
