/*
 * Shows assay search results for one keyword as a paged list built on PagedItemFragment. The
 * keyword comes from the arguments on first creation and from saved state after recreation.
 * createPager passes it to an AssaySearchListTask, whose pages fill the list through
 * ListItemAssayAdapter. Tapping a row opens AssayDetailActivity for that item.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.adapter.ListItemAssayAdapter;
import com.lanrelor.rubik.healthpedia.assay.task.AssaySearchListTask;
import com.lanrelor.rubik.healthpedia.model.ListItemAssayModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class AssaySearchFragment extends PagedItemFragment {

    /**
     * Package-private so the matching Icicle helper can read and write it during save and restore.
     */
    String keyword;

    public static AssaySearchFragment newInstance(String keyword) {
        AssaySearchFragment fragment = new AssaySearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // A null Bundle means a fresh start, so newInstance's argument is used; with no arguments
        // keyword stays null.
        if (arg0 == null) {
            Bundle args = getArguments();
            if (args != null) {
                keyword = args.getString("keyword");
            }
        } else {
            Bundles.restoreInstanceState(this, arg0);
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected final List createItems() {
        return new ArrayList<ListItemAssayModel>();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        // The keyword is read when the pager is built, and setKeyword adds it as a request
        // parameter.
        return new AssaySearchListTask(getActivity(), this)
                .setKeyword(keyword);
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemAssayAdapter(getActivity(), items);
    }

    @Override
    public final int getLoadEndTextRes() {
        return R.string.assay_load_more;
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isActivityAttached()) {
            // The cast requires every list item to be a ListItemAssayModel; its id and name go to
            // the detail screen as class_id and class_name.
            ListItemAssayModel data = (ListItemAssayModel)l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), AssayDetailActivity.class);
            intent.putExtra("class_id", data.id);
            intent.putExtra("class_name", data.name);
            startActivity(intent);
        }
    }
}
