/*
 * Connects a list of question answers to the base FactoryAdapter, naming the check-row layout and
 * ListItemCheckAdapter$ViewHolder as the holder for each row.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.symptom.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemCheckAdapter extends FactoryAdapter {
    public ListItemCheckAdapter(Context context, List list) {
        super(context, list);
    }

    @Override // zj.health.patient.adapter.FactoryAdapter
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemCheckAdapter$ViewHolder(this, view);
    }

    @Override // zj.health.patient.adapter.FactoryAdapter
    protected final int getItemLayoutId() {
        // The holder expects this layout to contain both the check text view and the checkable
        // icon view.
        return R.layout.list_item_check;
    }
}
