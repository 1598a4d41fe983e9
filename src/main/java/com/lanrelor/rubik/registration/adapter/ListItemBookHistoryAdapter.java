/*
 * Adapter for reservation-history rows. It gives FactoryAdapter the generic key/value row layout
 * and one ListItemBookHistoryAdapter$ViewHolder per row view, and each holder keeps a reference
 * back to this adapter.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemBookHistoryAdapter extends FactoryAdapter {

    public ListItemBookHistoryAdapter(Context context, List<?> models) {
        super(context, models);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View convertView) {
        return new ListItemBookHistoryAdapter$ViewHolder(this, convertView);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_key_value;
    }
}
