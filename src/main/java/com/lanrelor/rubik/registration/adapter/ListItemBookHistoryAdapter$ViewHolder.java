/*
 * Binds one reservation-history item into a key/value row, showing the doctor's name as the key
 * and preDate as the value.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemBookHistoryAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {

    final ListItemBookHistoryAdapter adapter;

    TextView keyView;
    TextView valueView;

    /**
     * Both text views are looked up once per row view, so bind only has to set text.
     */
    public ListItemBookHistoryAdapter$ViewHolder(ListItemBookHistoryAdapter adapter, View view) {
        this.adapter = adapter;
        keyView = (TextView) BK.findViewIn(view, R.id.key);
        valueView = (TextView) BK.findViewIn(view, R.id.value);
    }

    @Override
    public final void bind(Object data) {
        // Items must be ListItemRegisterBookHistoryModel, or the cast throws ClassCastException.
        ListItemRegisterBookHistoryModel model = (ListItemRegisterBookHistoryModel) data;
        keyView.setText(model.doctName);
        valueView.setText(model.preDate);
    }
}
