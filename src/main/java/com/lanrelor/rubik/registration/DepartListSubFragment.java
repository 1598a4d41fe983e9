/*
 * Lists the sub-departments of one department code, loaded in pages by ListRegisterDepartSubTask.
 * Tapping a row posts a RegisterDepartEvent with its id and name on the shared bus. Searching
 * filters only the loaded rows by department name containing the query. It swaps in an adapter
 * over the filtered copy and toggles emptyView by whether anything matched.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.lanrelor.rubik.registration.task.ListRegisterDepartSubTask;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartListSubFragment extends PagedItemFragment implements
        CustomSearchView.OnSearchListener {
	/**
	 * Created on the first search and cleared on later ones, so each query starts from an empty
	 * result.
	 */
	private ArrayList filteredList;
    CustomSearchView searchView;

    /**
     * Use this factory: createPager reads "dept_code" from getArguments() without a null check, so
     * arguments must be set.
     */
    public static DepartListSubFragment newInstance(String departCode) {
    	DepartListSubFragment fragment = new DepartListSubFragment();
    	Bundle args = new Bundle();
    	args.putString("dept_code", departCode);
    	fragment.setArguments(args);
    	return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty text is a no-search-result hint, matching how a search can empty the list.
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        // The department code given to newInstance selects which sub-departments the task loads.
        return new ListRegisterDepartSubTask(getActivity(), this,getArguments().getString("dept_code"));
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemRegisterDapartListAdapter(getActivity(), items);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Skips posting if the fragment is no longer attached to an activity.
        if (isActivityAttached()) {
        	// Read from the list's current adapter, so after filtering the position refers to the
        	// filtered rows.
        	ListItemRegisterDepartModel item = (ListItemRegisterDepartModel) l.getItemAtPosition(position);
            RegisterDepartEvent event = new RegisterDepartEvent(item.deptId, item.deptName);
           BusProvider.getBus().post(event);
        }
    }

    @Override
    public final int getLoadEndTextRes() {
        return R.string.depart_load_more;
    }

	@Override
	public final void onSearch(String queryString) {
		// With nothing loaded yet, the search leaves the list and emptyView untouched.
		if (items != null && !items.isEmpty()) {

            if (filteredList == null) {
                filteredList = new ArrayList<ListItemRegisterDepartModel>();
            } else {
                filteredList.clear();
            }

			// The trimmed query only decides blankness; matching uses the raw query,
			// case-sensitively. So "Eye " with a trailing space fails to match "Eye Clinic". A
			// null or blank query restores all loaded rows.
			if (queryString != null && !TextUtils.isEmpty(queryString.trim())) {
				for (Iterator iterator = items.iterator(); iterator.hasNext();) {
					ListItemRegisterDepartModel item = (ListItemRegisterDepartModel) iterator
							.next();
					// queryString不为null,且不是空字符串,当然是要将过滤后的链表进行赋值的
					if (item.deptName.contains(queryString))
						filteredList.add(item);
				}

			} else {
				// 若queryString为null或者是""情况下,将源链表的所有元素都放入filteredList
				filteredList.addAll(items);
			}
			// 根据过滤后的链表创建适配器,并且显示出来
	    	getListView().setAdapter(new ListItemRegisterDapartListAdapter(getActivity(), filteredList));
			// emptyView is toggled on when no row matched and off otherwise.
			if (filteredList.isEmpty()) {
				ViewUtils.setGone(emptyView, false);
			} else {
				ViewUtils.setGone(emptyView, true);
			}
		}
	}
}
