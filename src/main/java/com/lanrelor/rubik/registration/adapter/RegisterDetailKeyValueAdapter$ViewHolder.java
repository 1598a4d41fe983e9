/*
 * Binds one KeyValueModel into a detail row, showing its key and value in two text views.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.KeyValueModel;

class RegisterDetailKeyValueAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    final RegisterDetailKeyValueAdapter adapter;

    TextView keyView;
    TextView valueView;

    public RegisterDetailKeyValueAdapter$ViewHolder(RegisterDetailKeyValueAdapter adapter, View view) {
        this.adapter = adapter;
        keyView = (TextView) BK.findViewIn(view, R.id.key);
        valueView = (TextView) BK.findViewIn(view, R.id.value);
    }

    @Override
    public final void bind(Object data) {
        // Items must be KeyValueModel, like the rows that UserRegisterDetailActivity builds in
        // fillDetailList.
        KeyValueModel model = (KeyValueModel) data;
        keyView.setText(model.key);
        valueView.setText(model.value);
    }
}
