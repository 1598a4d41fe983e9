/*
 * Toggles an option when its row is tapped. The tapped item's checked flag is flipped in place. A
 * CheckEvent with the item id and its new state is then posted for the subscribing activity to
 * collect. Finally the tapped row alone is rebound, so it shows the new state without refreshing
 * the whole list.
 */
package com.lanrelor.rubik.symptom;

import android.view.View;
import android.widget.AdapterView;

import com.lanrelor.rubik.symptom.adapter.ListItemCheckAdapter;
import com.lanrelor.rubik.symptom.adapter.ListItemCheckAdapter$ViewHolder;
import com.lanrelor.rubik.symptom.event.CheckEvent;
import com.lanrelor.rubik.symptom.model.ListItemQuestionItem;

import zj.health.patient.BusProvider;

class QuestionFragment$3 implements AdapterView.OnItemClickListener {
    final QuestionFragment fragment;

    QuestionFragment$3(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        ListItemCheckAdapter qadapter = fragment.adapter;
        ListItemQuestionItem litem = (ListItemQuestionItem) qadapter.getItem(i);
        litem.checked = !litem.checked;
        CheckEvent checkEvent = new CheckEvent(litem.id, litem.checked);
        BusProvider.getBus().post(checkEvent);
        new ListItemCheckAdapter$ViewHolder(qadapter, view).bindItem(litem);
    }
}
