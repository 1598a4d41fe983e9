/*
 * Shows paged doctor search results for keyword and opens a doctor's details on tap. The keyword
 * comes from the newInstance arguments on first creation and from saved state after recreation.
 * createPager builds a DoctorSearchListTask with it, and DoctorSearchActivity can later change the
 * keyword on both this fragment and its pager before calling refresh. Unlike the other list
 * fragments here, a tap starts DoctorDetailActivity directly instead of posting a bus event.
 */
package com.lanrelor.rubik.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.adapter.ListItemDoctorAdapter;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;
import com.lanrelor.rubik.doctor.task.DoctorSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DoctorSearchFragment extends PagedItemFragment {

    String keyword;

    public DoctorSearchFragment() {
    }

    public static DoctorSearchFragment newInstance(String keyword) {
        DoctorSearchFragment f = new DoctorSearchFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        f.setArguments(args);
        return f;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                // Arguments are used only on first creation; saved state wins afterwards.
                keyword = args.getString("keyword");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the empty-list text to the no-search-result message.
        setEmptyText(R.string.tip_no_searh_result);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override protected List createItems() {
        return new ArrayList();
    }

    @Override protected ListPagerRequestListener createPager() {
        // Reads keyword when the pager is created, so later changes must also reach the pager, as
        // DoctorSearchActivity.onSearch does.
        return new DoctorSearchListTask(getActivity(), this).setKeyword(keyword);
    }

    @Override protected FactoryAdapter createAdapter(List items) {
        return new ListItemDoctorAdapter(getActivity(), items);
    }

    /**
     * Text resource for the end of the loaded list, supplied to the base class.
     */
    @Override public int getLoadEndTextRes() {
        return R.string.doctor_load_more;
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (!isActivityAttached()) return;
        ListItemDoctor item = (ListItemDoctor)l.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), DoctorDetailActivity.class);
        // The doctor's id travels as class_id, the extra DoctorDetailActivity reads as the id to
        // fetch.
        intent.putExtra("class_id", item.id);
        intent.putExtra("class_name", item.name);
        startActivity(intent);
    }
}
