/*
 * Shows medicine search results as a paged list. The keyword arrives through arguments or saved
 * state, createPager hands it to a MedicineSearchListTask that loads pages, and
 * MedicineListAdapter renders the items. Tapping a row opens MedicineDetailActivity for that
 * medicine. The hosting activity changes keyword and the pager directly and calls refresh when the
 * query changes.
 */
package com.lanrelor.rubik.medicine.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R$string;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.adapter.MedicineListAdapter;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;
import com.lanrelor.rubik.medicine.task.MedicineSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineSearchFragment extends PagedItemFragment {
    String keyword;

    /**
     * The keyword travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static MedicineSearchFragment newInstance(String str) {
        MedicineSearchFragment fragment = new MedicineSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence, and arguments are read only on a fresh start. If both are
        // missing, keyword stays null.
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                keyword = arguments.getString("keyword");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R$string.tip_no_searh_result);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final List createItems() {
        return new ArrayList<>();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        // The pager is created with the current keyword. MedicineSearchActivity later casts it
        // back to MedicineSearchListTask to change that keyword.
        return new MedicineSearchListTask(getActivity(), this).setKeyword(keyword);
    }

    @Override
    protected final FactoryAdapter createAdapter(List list) {
        return new MedicineListAdapter(getActivity(), list);
    }

    @Override
    public final int getLoadEndTextRes() {
        return R$string.medicine_load_more;
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Navigation is skipped when the fragment is not attached, because the Intent needs
        // getActivity(). Each row is a ListItemMedicineModel whose id and name go to the detail
        // screen as class_id and class_name.
        if (isActivityAttached()) {
            ListItemMedicineModel item = (ListItemMedicineModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), MedicineDetailActivity.class);
            intent.putExtra("class_id", item.id);
            intent.putExtra("class_name", item.name);
            startActivity(intent);
        }
    }
}
