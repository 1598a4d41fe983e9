/*
 * Queue list adapter that supplies the queue row layout and ListItemSequenceNumAdapter$ViewHolder.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * 功能：排队列表适配器
 *
 */
public class ListItemSequenceNumAdapter extends FactoryAdapter {

    /**
     * Kept so the holder can read string resources through adapter.context.
     */
    Context context;

    public ListItemSequenceNumAdapter(Context context, List<?> models) {
        super(context, models);
        this.context = context;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View convertView) {
        return new ListItemSequenceNumAdapter$ViewHolder(this, convertView);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_sequence_num;
    }
}
