/*
 * Lets the base FactoryAdapter show a list of keyed entries as single-label rows, supplying the
 * layout id and DiseaseListAdapter$ViewHolder as the holder.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.symptom.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class DiseaseListAdapter extends FactoryAdapter {
    public DiseaseListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override // zj.health.patient.adapter.FactoryAdapter
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new DiseaseListAdapter$ViewHolder(this, view);
    }

    @Override // zj.health.patient.adapter.FactoryAdapter
    protected final int getItemLayoutId() {
        // This is the same layout the body list uses, so both holders look up the same text view
        // id.
        return R.layout.list_item_singel_key;
    }
}
