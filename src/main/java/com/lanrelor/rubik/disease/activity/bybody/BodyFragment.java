/*
 * A paged list fragment of body items. It gives PagedItemFragment an empty ListItemBodyModel list,
 * a BodyListTask as pager and a BodyListAdapter. On a row tap it posts a BodyEvent on the shared
 * bus rather than opening a screen itself. The type field comes from the arguments set in
 * newInstance on a fresh start, and from the saved Bundle after recreation.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.adapter.BodyListAdapter;
import com.lanrelor.rubik.disease.event.BodyEvent;
import com.lanrelor.rubik.disease.model.ListItemBodyModel;
import com.lanrelor.rubik.disease.task.BodyListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class BodyFragment extends PagedItemFragment {
    int type;

    public static BodyFragment newInstance() {
        BodyFragment fragment = new BodyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresh start: read the argument; with no arguments, type keeps its default of 0.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                type = bundle.getInt("type");
            }
        } else {
            // Recreation: the saved value wins over the arguments, so onSaveInstanceState must
            // keep writing it.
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
        return new ArrayList<ListItemBodyModel>();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        return new BodyListTask(getActivity(), this);
    }

    @Override
    protected final FactoryAdapter createAdapter(List list) {
        return new BodyListAdapter(getActivity(), list);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Drops taps that arrive while no activity is attached.
        if (!isActivityAttached()) {
            return;
        }
        ListItemBodyModel item = (ListItemBodyModel) l.getItemAtPosition(position);
        BodyEvent event = new BodyEvent(item.itemId, item.itemName);
        // A subscriber such as DiseaseBodyListActivity, while resumed, turns the item's id and
        // name into the next screen; if nothing is registered, no screen opens.
        BusProvider.getBus().post(event);
    }
}
