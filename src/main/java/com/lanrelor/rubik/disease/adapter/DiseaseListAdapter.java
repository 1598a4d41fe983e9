/*
 * Shows a list of single-key items. FactoryAdapter inflates list_item_singel_key for each row and
 * gets a DiseaseListAdapter$ViewHolder from createViewHolder, which puts the item's key into that
 * row.
 */
package com.lanrelor.rubik.disease.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.disease.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class DiseaseListAdapter extends FactoryAdapter {

    public DiseaseListAdapter(Context context, List<?> items) {
        super(context, items);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        // The adapter passes itself, so each holder keeps a reference to the adapter that made it.
        return new DiseaseListAdapter$ViewHolder(this, view);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_singel_key;
    }
}
