/*
 * Shows a paged list of diseases matching a keyword. newInstance puts the keyword into the
 * arguments, and onCreate reads it on first creation or restores it from saved state. createPager
 * builds a DiseaseSearchListTask for that keyword, and DiseaseListAdapter renders each result.
 * DiseaseSearchActivity can later change keyword and the pager's keyword and then call refresh.
 * Tapping a result opens DiseaseDetailActivity with that item's id and name. While nothing
 * matches, the list shows the no-result text.
 */
package com.lanrelor.rubik.disease.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;
import com.lanrelor.rubik.disease.task.DiseaseSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DiseaseSearchFragment extends PagedItemFragment {

    /**
     * Package-private so that DiseaseSearchActivity and the state helper can write it directly.
     */
    String keyword;

    public static DiseaseSearchFragment newInstance(String keyword) {
        DiseaseSearchFragment fragment = new DiseaseSearchFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; after recreation the saved keyword wins, so a
        // search typed before recreation survives it. Missing arguments leave keyword null.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                keyword = bundle.getString("keyword");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.tip_no_searh_result);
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
        // setKeyword returns the task, so the keyword is fixed at creation time. Later changes
        // must go through the pager's setKeyword, as DiseaseSearchActivity.onSearch does.
        return new DiseaseSearchListTask(getActivity(), this).setKeyword(keyword);
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new DiseaseListAdapter(getActivity(), items);
    }

    /**
     * Supplies the disease_load_more string as the footer text resource.
     */
    @Override
    public final int getLoadEndTextRes() {
        return R.string.disease_load_more;
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // getActivity() returns null once the fragment is detached, so a click arriving then is
        // ignored instead of building an Intent without a context.
        if (isActivityAttached()) {
            // The item is read through the list view rather than the adapter, so the position
            // follows the list view's own indexing, which counts any header views. Each item is
            // cast to ListItemDiseaseModel.
            ListItemDiseaseModel resultItem = (ListItemDiseaseModel) listView.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), DiseaseDetailActivity.class);
            // These are the same extra keys DiseaseLetterActivity uses, and DiseaseDetailActivity
            // reads them for the id and header title.
            intent.putExtra("class_id", resultItem.diseaseId);
            intent.putExtra("class_name", resultItem.diseaseName);
            startActivity(intent);
        }
    }
}
