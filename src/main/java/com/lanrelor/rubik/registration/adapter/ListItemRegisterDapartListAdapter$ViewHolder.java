/*
 * Binds one department into a single-text row that shows its deptName.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;

/**
 * Extends the ViewHolderFactoryAdapter base and overrides onBind, while the other holders here
 * implement bind.
 */
class ListItemRegisterDapartListAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {

    final ListItemRegisterDapartListAdapter adapter;

    TextView nameView;

    public ListItemRegisterDapartListAdapter$ViewHolder(ListItemRegisterDapartListAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) BK.findViewIn(view, R.id.list_item_single_key_text);
    }

    @Override
    public final void onBind(Object data) {
        // Items must be ListItemRegisterDepartModel, or the cast throws ClassCastException.
        ListItemRegisterDepartModel model = (ListItemRegisterDepartModel) data;
        nameView.setText(model.deptName);
    }

}
