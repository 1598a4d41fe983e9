/*
 * Shows one list row's label: the holder looks up the row's single text view once when it is
 * built, and each bind call writes the bound item's key string into it.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class BodyListAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    TextView text;
    final BodyListAdapter adapter;
    
    public BodyListAdapter$ViewHolder(BodyListAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        this.text = (TextView) BK.findViewIn(view, R.id.list_item_single_key_text);
    }
    
    @Override
    public final void bind(Object object) {
        // The item must implement the single-key interface, or this cast throws
        // ClassCastException.
        FactoryAdapter$AdapterSingleKeyListener adapterSingleKeyListener = (FactoryAdapter$AdapterSingleKeyListener) object;
        this.text.setText(adapterSingleKeyListener.getKey());
    }
}
