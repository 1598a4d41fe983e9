/*
 * Shows a list of single-text rows, one per item. The base adapter takes the row layout and a
 * holder from this class, and the holder writes each item's key into the row's only text view.
 */
package com.lanrelor.rubik.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.doctor.R$id;
import com.lanrelor.rubik.doctor.R$layout;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class DepartListAdapter extends FactoryAdapter {
    public DepartListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected final int getItemLayoutId() {
        return R$layout.list_item_singel_key;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        // Passes this adapter in so the holder keeps a reference to the adapter that created it.
        return new ViewHolder(this, view);
    }

    class ViewHolder implements FactoryAdapter$ViewHolderFactory {
        final DepartListAdapter adapter;
        TextView listItemText;

        public ViewHolder(DepartListAdapter adapter, View view) {
            this.adapter = adapter;
            // The text view is found once, when the holder is built, so binding a row only sets
            // its text.
            listItemText = (TextView) BK.findViewIn(view, R$id.list_item_single_key_text);
        }

        @Override
        public final void bind(Object obj) {
            // Each list element must implement the single-key interface. Any other type throws a
            // ClassCastException here.
            FactoryAdapter$AdapterSingleKeyListener eListItem = (FactoryAdapter$AdapterSingleKeyListener) obj;
            listItemText.setText(eListItem.getKey());
        }
    }
}
