/*
 * Binds one row of DepartListAdapter. The holder takes its TextView once, when the row view is
 * created, so each bind only writes the item's key into it.
 */
package com.lanrelor.rubik.disease.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class DepartListAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView text;
    final DepartListAdapter adapter;

    public DepartListAdapter$ViewHolder(DepartListAdapter adapter, View view) {
        this.adapter = adapter;
        text = BK.findViewIn(view, R.id.list_item_single_key_text);
    }

    @Override
    public final void bind(Object data) {
        // Every item must implement FactoryAdapter$AdapterSingleKeyListener; any other type throws
        // ClassCastException here.
        FactoryAdapter$AdapterSingleKeyListener model = (FactoryAdapter$AdapterSingleKeyListener) data;
        text.setText(model.getKey());
    }
}
