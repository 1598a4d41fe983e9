/*
 * Shows a list of ListItemPossibleSymptomModel entries as single-label rows, handing the base
 * FactoryAdapter the shared single-key layout and ListItemPossibleSymptomAdapter$ViewHolder.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.symptom.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemPossibleSymptomAdapter extends FactoryAdapter {
    public ListItemPossibleSymptomAdapter(Context context, List list) {
        super(context, list);
    }

    @Override // zj.health.patient.adapter.FactoryAdapter
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemPossibleSymptomAdapter$ViewHolder(this, view);
    }

    @Override // zj.health.patient.adapter.FactoryAdapter
    protected final int getItemLayoutId() {
        // This shared single-key layout provides the text view id that the holder looks up.
        return R.layout.list_item_singel_key;
    }
}
