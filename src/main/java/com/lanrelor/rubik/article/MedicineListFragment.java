/*
 * Paged list of medicine news for one class id, built like ArticleMultiListFragment but with a
 * single request path. createPager returns a ListMedicineTask carrying class_id, and createAdapter
 * wraps the list in MedicineNewsAdapter. Each tapped row opens MedinineNewsDetailActivity with the
 * item as the list_item extra.
 */
package com.lanrelor.rubik.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.article.adapter.MedicineNewsAdapter;
import zj.health.patient.model.ListItemActicleModel;
import com.lanrelor.rubik.article.task.ListMedicineTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineListFragment extends PagedItemFragment {
    /**
     * Read from the arguments on a fresh start or restored by the $$Icicle helper, and sent as
     * class_id with the page request.
     */
    int classId;

    public static MedicineListFragment newInstance(int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt("class_id", classId);
        MedicineListFragment cf = new MedicineListFragment();
        cf.setArguments(bundle);
        return cf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a fresh start, so a restored id is not replaced by the
        // original one.
        if (savedInstanceState == null) {
            classId = getArguments().getInt("class_id");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setEmptyText(R.string.article_no_data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final int getLoadEndTextRes() {
        return R.string.acticle_load_more;
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        ListMedicineTask task = new ListMedicineTask(getActivity(), this);
        // Added to the task's page request parameters before the pager is returned, so the
        // requests it loads carry the id.
        task.pageRequest.add("class_id", classId);
        return task;
    }

    @Override
    public final void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);
        // The intent needs getActivity, so a detached fragment does nothing on tap.
        if (!isActivityAttached()) {
            return;
        }

        ListItemActicleModel item = (ListItemActicleModel) list.getItemAtPosition(position);
        // Built for ArticleDetailActivity and then retargeted, so MedinineNewsDetailActivity is
        // the screen that starts.
        Intent newIntent = new Intent(getActivity(), ArticleDetailActivity.class);
        newIntent.setClass(getActivity(), MedinineNewsDetailActivity.class);
        newIntent.putExtra("list_item", item);
        startActivity(newIntent);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

    @Override
    protected final FactoryAdapter createAdapter(List mItems) {
        return new MedicineNewsAdapter(getActivity(), mItems);
    }
}
