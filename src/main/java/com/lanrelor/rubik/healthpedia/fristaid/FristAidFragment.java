/*
 * Lists first-aid entries in one of two modes chosen by type. Mode 1 loads the top-level list with
 * FristAidListTask. Mode 2 loads the entries under classId with FristAidSecondListTask. Type and
 * id arrive as arguments on first creation and from saved state afterwards. Tapping a row posts a
 * FristAidEvent: FristAidFristListActivity answers by opening the second list, and
 * FristAidSecondListActivity by opening the detail.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.adapter.ListItemFristAidAdapter;
import com.lanrelor.rubik.healthpedia.event.FristAidEvent;
import com.lanrelor.rubik.healthpedia.fristaid.task.FristAidListTask;
import com.lanrelor.rubik.healthpedia.fristaid.task.FristAidSecondListTask;
import com.lanrelor.rubik.healthpedia.model.ListItemFristAid;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class FristAidFragment extends PagedItemFragment {
    /**
     * A value of 1 selects the top level and 2 selects one class's entries. Any other value yields
     * no pager.
     */
    int type;
    /**
     * Sent as the "class_id" request parameter in mode 2 and unused in mode 1.
     */
    long classId;

    /**
     * FristAidFristListActivity calls newInstance(1, 0), and FristAidSecondListActivity calls
     * newInstance(2, classId).
     */
    public static FristAidFragment newInstance(int type, long id)
    {
        FristAidFragment f  = new FristAidFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("id", id);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState == null)
        {
            Bundle args = getArguments();
            if(args != null)
            {
                type = args.getInt("type");
                classId = args.getLong("id");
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
    protected final List createItems() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        // Trace: type 2 with classId 7 builds a FristAidSecondListTask whose request carries
        // class_id=7, while type 1 ignores classId.
        switch (type)
        {
            case 1:
                return new FristAidListTask(getActivity(), this);
            case 2:
            {
                FristAidSecondListTask task = new FristAidSecondListTask(getActivity(), this);
                task.request.add("class_id", classId);
                return task;
            }
        }
        // Reached only for a type other than 1 or 2.
        return null;
    }

    @Override
    protected final FactoryAdapter createAdapter(List list) {
        return new ListItemFristAidAdapter(getActivity(), list);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (!isActivityAttached()) return;

        // The tapped ListItemFristAid supplies the id and name carried by the event.
        ListItemFristAid item = (ListItemFristAid) l.getItemAtPosition(position);
        FristAidEvent event = new FristAidEvent(item.id, item.name);
        BusProvider.getBus().post(event);
    }
}
