/*
 * Pages a list of possible symptoms for one body class id and sends a tapped symptom on to the
 * next screen. newInstance puts the id into the arguments. onCreate copies it into classId on
 * first creation, or restores it from saved state afterwards. createPager then sends it as
 * human_body_id, so onCreate has to run before the pager is built. A tapped item that has
 * questions opens QuestionListActivity; any other item opens PossibleListAcvity.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.annotation.Icicle;
import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.adapter.ListItemPossibleSymptomAdapter;
import com.lanrelor.rubik.symptom.task.PossibleSymptomListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class PossibleSymptomFragment extends PagedItemFragment {
    /**
     * Saved and restored through Bundles; it stays 0 if the fragment was created without
     * arguments.
     */
    @Icicle
    long classId;

    public static PossibleSymptomFragment newInstance(long classId) {
        PossibleSymptomFragment instance = new PossibleSymptomFragment();

        Bundle b = new Bundle();
        b.putLong("id", classId);
        instance.setArguments(b);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only on first creation; after a restore, the saved field value is
        // used instead.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                this.classId = bundle.getLong("id");
            }
        } else {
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
        // The task gets this fragment as its listener and filters by the class id, so a classId of
        // 7 sends human_body_id=7 with each page request.
        PossibleSymptomListTask task = new PossibleSymptomListTask(getActivity(), this);
        task.pageRequest.add("human_body_id", Long.valueOf(classId));
        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemPossibleSymptomAdapter(getActivity(), items);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Navigation is skipped when the fragment is detached, because building the Intent needs
        // getActivity().
        if (isActivityAttached()) {
            ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) l.getItemAtPosition(position);
            // Symptoms with follow-up questions open the questionnaire, which reads class_id and
            // class_name; the others pass the whole model to the result list.
            if (item.hasQuestion()) {
                Intent it = new Intent(getActivity(), QuestionListActivity.class);
                it.putExtra("class_id", item.itemId);
                it.putExtra("class_name", item.symptom);
                startActivity(it);
            } else {
                Intent it = new Intent(getActivity(), PossibleListAcvity.class);
                it.putExtra("item", item);
                startActivity(it);
            }
        }
    }

}
