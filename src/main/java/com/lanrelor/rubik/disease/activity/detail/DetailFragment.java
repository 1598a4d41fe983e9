/*
 * Shows one disease's details as a multi-type item list. newInstance stores the disease id and a
 * type of 2 in the fragment arguments. onCreate reads the arguments on first creation and restores
 * the saved fields on recreation, and onSaveInstanceState writes them back. createPager builds a
 * DiseaseDetailTask whose request carries classId, and DetailAdapter renders the items the task
 * loads into the list from createItems.
 */
package com.lanrelor.rubik.disease.activity.detail;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.adapter.DetailAdapter;
import com.lanrelor.rubik.disease.task.DiseaseDetailTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ItemListMultiTypeFragment;
import zj.health.patient.ui.ListPagerRequestListener;

public class DetailFragment extends ItemListMultiTypeFragment {

    int type;
    long classId;

    public static DetailFragment newInstance(long serialNumber) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", serialNumber);
        args.putInt("type", 2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the arguments are the source. On recreation the arguments are ignored
        // in favour of the saved fields. Without arguments, classId stays 0 and the request asks
        // for id 0.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                classId = bundle.getLong("id");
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
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        DiseaseDetailTask task = new DiseaseDetailTask(getActivity(), this);
        // The request uses whatever classId holds when the base class calls createPager, so
        // onCreate has to have filled it first.
        task.request.add("id", classId);
        return task;
    }

    @Override
    protected final MultiTypeFactoryAdapter createAdapter(List items) {
        return new DetailAdapter(getActivity(), items);
    }

}
