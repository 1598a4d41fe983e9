/*
 * A paged list of medicine classes that works at two levels, chosen by classId. The value -1 loads
 * the top-level class list, and any other value loads the second-level list for that class. On
 * first creation classId comes from the fragment arguments, and after recreation it comes from the
 * saved state. The item list, pager task and adapter are handed to the PagedItemFragment base
 * through the create hooks. A click opens either the second-level list or the detail screen,
 * depending on the same classId.
 */
package com.lanrelor.rubik.medicine.activity.bycommon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.adapter.MedicineListAdapter;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;
import com.lanrelor.rubik.medicine.task.MedicineTopListTask;
import com.lanrelor.rubik.medicine.task.MedicineTopSecondListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineTopListFragment extends PagedItemFragment {
    // -1 means the top-level class list
    long classId;

    /**
     * Puts class_id into the arguments, which onCreate reads only on first creation. Passing -1
     * gives the same top-level behaviour as newInstance.
     */
    public static MedicineTopListFragment newInstanceWithClassId(long class_id){
        MedicineTopListFragment f=new MedicineTopListFragment();
        Bundle args= new Bundle();
        args.putLong("class_id", class_id);
        f.setArguments(args);
        return f;
    }

    /**
     * No arguments are set, so onCreate falls into the null-arguments branch and sets classId to
     * -1.
     */
    public static MedicineTopListFragment newInstance(){
        MedicineTopListFragment f=new MedicineTopListFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are consulted only when there is no saved state. After recreation the value
        // restored from the Bundle is used instead.
        if(savedInstanceState==null){
            Bundle args= getArguments();
            if(args==null){
                classId=-1;
            }else{
                // If arguments exist but lack class_id, the default -1 selects the top-level list.
                classId= args.getLong("class_id", -1);
            }
        }else{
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
        if(classId==-1) {
            return new MedicineTopListTask(getActivity(), this);
        } else {
            MedicineTopSecondListTask task = new MedicineTopSecondListTask(getActivity(), this);
            // The second-level request carries the parent class as its class_id parameter. For
            // example, classId 12 fetches the children of class 12.
            task.request.add("class_id", Long.valueOf(classId));
            return task;
        }
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new MedicineListAdapter(getActivity(), items);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Without an attached activity there is no context for the intent, so the click is
        // ignored.
        if (!isActivityAttached())
            return;
        ListItemMedicineModel model= (ListItemMedicineModel)l.getItemAtPosition(position);
        Intent intent = new Intent();
        // At the top level a click drills down to the second-level list. At the second level it
        // opens the detail screen. Both targets receive the clicked item's id and name under
        // class_id and class_name.
        if(classId==-1){
            intent.setClass(getActivity(), MedicineTopSecondListActivity.class);
        }else{
            intent.setClass(getActivity(), MedicineDetailActivity.class);
        }
        intent.putExtra("class_id", model.id);
        intent.putExtra("class_name", model.name);
        startActivity(intent);
    }
}
