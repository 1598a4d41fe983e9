/*
 * Shows each item's getKey() string in the row's single TextView, using the same single-key text
 * id as the assay rows; the holder records its owning adapter alongside the view.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R$id;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;

class ListItemFristAidAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter
{

    final ListItemFristAidAdapter adapter;

    TextView text;

    @Override
    public final void onBind(Object item)
    {
        // Binding fails with ClassCastException for any item that does not implement
        // FactoryAdapter$AdapterSingleKeyListener.
        FactoryAdapter$AdapterSingleKeyListener listener = (FactoryAdapter$AdapterSingleKeyListener) item;
        text.setText(listener.getKey());
    }

    public ListItemFristAidAdapter$ViewHolder(ListItemFristAidAdapter adapter, View view)
    {
        this.adapter = adapter;
        text = (TextView) BK.findViewIn(view, R$id.list_item_single_key_text);
    }
}
