/*
 * Binds one queue entry. It shows the queue number, plus either the doctor and department or, for
 * a general registration, a fixed label and the department.
 */
package com.lanrelor.rubik.registration.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.SequenceNumModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemSequenceNumAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {

    final ListItemSequenceNumAdapter adapter;

    TextView seqNumView;
    TextView depNameView;
    TextView docNameView;

    public ListItemSequenceNumAdapter$ViewHolder(ListItemSequenceNumAdapter adapter, View view) {
        this.adapter = adapter;
        seqNumView = (TextView) BK.findViewIn(view, R.id.sequence_num);
        depNameView = (TextView) BK.findViewIn(view, R.id.dep_name);
        docNameView = (TextView) BK.findViewIn(view, R.id.doc_name);
    }

    @Override
    public final void bind(Object data) {
        SequenceNumModel model = (SequenceNumModel) data;
        seqNumView.setText(model.queueNo);
        // With no doctor name (null or empty), the department view shows the tip_common_register
        // text and the doctor view shows the department. For example, doctName "" and deptName X
        // put the label in depNameView and X in docNameView.
        if (TextUtils.isEmpty(model.doctName)) {
            depNameView.setText(adapter.context.getString(R.string.tip_common_register));
            docNameView.setText(model.deptName);
        } else {
            docNameView.setText(model.doctName);
            depNameView.setText(model.deptName);
        }
    }
}
