/*
 * Renders a list of article items in the shared single-key row layout, creating a
 * MedicineNewsAdapter$ViewHolder for each row view to show the article's title.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.medicine.R$layout;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class MedicineNewsAdapter extends FactoryAdapter {
    public MedicineNewsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new MedicineNewsAdapter$ViewHolder(this, view);
    }

    @Override
    protected final int getItemLayoutId() {
        return R$layout.list_item_singel_key;
    }
}
