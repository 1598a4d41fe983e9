/*
 * Adapts a list of assay items to rows inflated from list_item_singel_key, each bound by a
 * ListItemAssayAdapter$ViewHolder that shows the item's key.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.healthpedia.R$layout;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemAssayAdapter extends FactoryAdapter {
    public ListItemAssayAdapter(Context context, List listItems) {
        super(context, listItems);
    }

    @Override protected final int getItemLayoutId() {
        return R$layout.list_item_singel_key;
    }

    @Override protected final FactoryAdapter$ViewHolderFactory createViewHolder(View row) {
        // A new holder is made for each inflated row and is handed this adapter.
        return new ListItemAssayAdapter$ViewHolder(this, row);
    }
}
