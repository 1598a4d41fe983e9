/*
 * Lists faculty items page by page, queried either by floor id or by a search key. The two factory
 * methods put the query into the arguments. On first creation, onCreate copies those arguments
 * into the fields. On recreation, it restores the values written by onSaveInstanceState instead.
 * createPager then picks the request task from queryType, sending the floor id for type 0 or the
 * key as a faculty name for type 1.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.adapter.ListItemFloorFacultyAdapter;
import com.lanrelor.rubik.location.task.ListFloorSearchTask;
import com.lanrelor.rubik.location.task.ListFloorTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemMultiTypeFragment;

public class ListFloorFacultyFragment extends PagedItemMultiTypeFragment {

    /**
     * Package-private so the Icicle helper can read and write these fields directly.
     */
    long floorId;
    String queryKey;
    int queryType;

    public static ListFloorFacultyFragment newInstanceById(long id) {
        ListFloorFacultyFragment fragment = new ListFloorFacultyFragment();
        Bundle bundle = new Bundle();
        // Type 0 makes createPager build the floor-id request.
        bundle.putInt("type", 0);
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ListFloorFacultyFragment newInstanceByKey(String key) {
        ListFloorFacultyFragment fragment = new ListFloorFacultyFragment();
        Bundle bundle = new Bundle();
        // Type 1 makes createPager build the faculty-name search.
        bundle.putInt("type", 1);
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over arguments. With neither, the fields stay at 0 and null,
        // which means a type 0 query for id 0.
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                queryType = args.getInt("type");
                floorId = args.getLong("id");
                queryKey = args.getString("key");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }


    @Override
    protected final List createItems() {
        // Starts empty; the pager fills this list as pages load.
        return new ArrayList<Object>();
    }

    @Override
    protected final MultiTypeFactoryAdapter createAdapter(List items) {
        return new ListItemFloorFacultyAdapter(getActivity(), items);
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        // Any queryType other than 0 or 1 yields null instead of a pager.
        switch (queryType) {
            case 0:
                ListFloorTask task = new ListFloorTask(getActivity(), this);
                // The id goes into the request's parameters under "id".
                task.request.add("id", Long.valueOf(floorId));
                return task;
            case 1:
                return new ListFloorSearchTask(getActivity(), this).setFacultyName(queryKey);
            default:
                return null;
        }
    }
}
