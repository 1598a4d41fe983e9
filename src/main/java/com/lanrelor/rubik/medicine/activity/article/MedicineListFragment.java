/*
 * A paged list of articles for one category. newInstance stores the category id in the arguments,
 * and onCreate reads it back, or reads the saved copy after recreation. createPager then builds
 * the ListMedicineTask that requests pages for that id. Tapping a row starts a detail screen,
 * passing the tapped article as the "list_item" extra.
 */
package com.lanrelor.rubik.medicine.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedinineArticleDetailActivity;
import com.lanrelor.rubik.medicine.adapter.MedicineNewsAdapter;
import zj.health.patient.model.ListItemActicleModel;
import com.lanrelor.rubik.medicine.task.ListMedicineTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineListFragment extends PagedItemFragment {
    /**
     * The id travels in the arguments because the system rebuilds fragments through the empty
     * constructor and keeps only their arguments.
     */
    public static MedicineListFragment newInstance(int classify) {
        Bundle args = new Bundle();
        args.putInt("class_id", classify);
        MedicineListFragment f = new MedicineListFragment();
        f.setArguments(args);
        return f;
    }

    int classId;

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        if (save == null) {
            // A fresh creation reads the id placed there by newInstance; a missing key yields 0.
            classId = getArguments().getInt("class_id");
        } else {
            Bundles.restoreInstanceState(this, save);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.medicine_no_data_1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);

    }

    @Override
    public final int getLoadEndTextRes() {
        return R.string.medicine_load_more_1;
    }


    @Override
    protected final ListPagerRequestListener createPager() {
        ListMedicineTask task = new ListMedicineTask(getActivity(), this);
        // The category id is sent as the "class_id" request parameter, so every page is scoped to
        // this category.
        task.request.add("class_id", Integer.valueOf(classId));
        return task;
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Skipped when the fragment has no activity, because the intent needs one as its context.
        if (isActivityAttached()) {
            ListItemActicleModel item = (ListItemActicleModel) l.getItemAtPosition(position);
            Intent it = new Intent(getActivity(), ArticleDetailActivity.class);
            // setClass overrides the ArticleDetailActivity target given to the constructor, so
            // MedinineArticleDetailActivity is the activity that starts.
            it.setClass(getActivity(), MedinineArticleDetailActivity.class);
            it.putExtra("list_item", item);
            startActivity(it);
        }
    }

    @Override
    protected final List createItems() {
        // onListItemClick casts each row back to ListItemActicleModel, so this list and its
        // adapter must hold that type.
        return new ArrayList();
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new MedicineNewsAdapter(getActivity(), items);
    }
}
