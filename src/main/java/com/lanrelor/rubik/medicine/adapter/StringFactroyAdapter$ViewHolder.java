/*
 * Shows the text returned by getKey() for each row of StringFactroyAdapter, so every bound item
 * must implement FactoryAdapter$AdapterSingleKeyListener. The holder looks up
 * list_item_single_key_text once, when it is built.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R$id;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;

class StringFactroyAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {
    final StringFactroyAdapter adapter;
    TextView keyText;

    public StringFactroyAdapter$ViewHolder(StringFactroyAdapter adapter, View view) {
        this.adapter = adapter;
        keyText = (TextView) BK.findViewIn(view, R$id.list_item_single_key_text);
    }

    @Override
    public final void onBind(Object item) {
        FactoryAdapter$AdapterSingleKeyListener holder = (FactoryAdapter$AdapterSingleKeyListener) item;
        keyText.setText(holder.getKey());
    }
}
