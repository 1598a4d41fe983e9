/*
 * Binds one row of DiseaseListAdapter. The holder takes its TextView when the row is created, and
 * each onBind writes the item's key into it.
 */
package com.lanrelor.rubik.disease.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;

class DiseaseListAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {
    TextView text;
    final DiseaseListAdapter adapter;

    public DiseaseListAdapter$ViewHolder(DiseaseListAdapter adapter, View view) {
        this.adapter = adapter;
        text = BK.findViewIn(view, R.id.list_item_single_key_text);
    }

    @Override
    public final void onBind(Object data) {
        // Every item must implement FactoryAdapter$AdapterSingleKeyListener; any other type throws
        // ClassCastException here.
        FactoryAdapter$AdapterSingleKeyListener model = (FactoryAdapter$AdapterSingleKeyListener) data;
        text.setText(model.getKey());
    }
}
