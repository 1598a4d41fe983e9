/*
 * Shows paged first-aid search results for one keyword. The keyword comes from fragment arguments
 * on first creation or from saved state afterwards. createPager hands it to a FirstAidSearchTask,
 * while createItems and createAdapter supply an empty backing list and the row adapter for
 * PagedItemFragment. Tapping a row posts a FristAidEvent on the bus for the hosting activity to
 * act on.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.adapter.ListItemFristAidAdapter;
import com.lanrelor.rubik.healthpedia.event.FristAidEvent;
import com.lanrelor.rubik.healthpedia.fristaid.task.FirstAidSearchTask;
import com.lanrelor.rubik.healthpedia.model.ListItemFristAid;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class FirstAidSearchFragment extends PagedItemFragment {

    /**
     * Read by createPager. FirstAidSearchActivity also sets it directly before refreshing.
     */
    String keyword;

    /**
     * The keyword travels in the arguments so it is still present when the system recreates the
     * fragment.
     */
    public static FirstAidSearchFragment newInstance(String keyword)
    {
        FirstAidSearchFragment f  = new FirstAidSearchFragment();

        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments apply only on first creation. After recreation the saved keyword wins, since
        // onSearch changes the field but not the arguments.
        if(savedInstanceState == null)
        {
            Bundle args = getArguments();
            if(args != null)
            {
                keyword = args.getString("keyword");
            }
        }
        else
        {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        // The task gets the keyword once here. Later searches update it through setKeyword rather
        // than by building a new pager.
        return new FirstAidSearchTask(getActivity(), this).setKeyword(keyword);
    }

    @Override
    protected final FactoryAdapter createAdapter(List list) {
        return new ListItemFristAidAdapter(getActivity(), list);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Taps arriving after the fragment has left its activity are ignored.
        if (!isActivityAttached()) return;

        // Each row is a ListItemFristAid, and its id and name become the event payload.
        ListItemFristAid item = (ListItemFristAid) l.getItemAtPosition(position);
        FristAidEvent event = new FristAidEvent(item.id, item.name);
        BusProvider.getBus().post(event);
    }
}
