/*
 * A paged list of diseases for one body part, given by the id passed to newInstance. The id is
 * read from the arguments on a fresh start or from the saved Bundle after recreation. It is then
 * sent as the human_body_id request parameter of the DiseaseByBodyTask pager. Rows are drawn by
 * DiseaseListAdapter, and a tap opens DiseaseDetailActivity for that disease.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;
import com.lanrelor.rubik.disease.task.DiseaseByBodyTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DiseaseByBodyFragment extends PagedItemFragment {
    long id;

    public static DiseaseByBodyFragment newInstance(long id) {
        DiseaseByBodyFragment fragment = new DiseaseByBodyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave id at 0, which then goes out as human_body_id.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                id = bundle.getLong("id");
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
        return new ArrayList<ListItemDiseaseModel>();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        DiseaseByBodyTask task = new DiseaseByBodyTask(getActivity(), this);
        // Uses the field's value at the moment the pager is created; for example, newInstance(12)
        // leads to human_body_id 12 in the request.
        task.request.add("human_body_id", Long.valueOf(id));
        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List list) {
        return new DiseaseListAdapter(getActivity(), list);
    }

    /**
     * Here id is the row id parameter, which hides the body id field; the field is not read in
     * this method.
     */
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (!isActivityAttached()) {
            return;
        }
        ListItemDiseaseModel diseaseDetail = (ListItemDiseaseModel) l.getItemAtPosition(position);
        Intent detailIntent = new Intent(getActivity(), DiseaseDetailActivity.class);
        // Same extra keys as the common-disease list uses for the detail screen.
        detailIntent.putExtra("class_id", diseaseDetail.diseaseId);
        detailIntent.putExtra("class_name", diseaseDetail.diseaseName);
        startActivity(detailIntent);
    }
}
