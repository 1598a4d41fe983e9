/*
 * Single-key list adapter built from a Context alone, with no initial list. Rows use the shared
 * single-key layout, and its view holder displays each item's key.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.medicine.R$layout;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class StringFactroyAdapter extends FactoryAdapter {
    public StringFactroyAdapter(Context context) {
        super(context);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new StringFactroyAdapter$ViewHolder(this, view);
    }

    @Override
    protected final int getItemLayoutId() {
        return R$layout.list_item_singel_key;
    }
}
