/*
 * Adapter for the scheduled-doctor list, supplying the doctor row layout and
 * ListItemRegisterScheduleAdapter$ViewHolder.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.lanrelor.rubik.registration.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * 功能：排班专家列表适配器
 *
 */
public class ListItemRegisterScheduleAdapter extends FactoryAdapter implements Filterable {

    public ListItemRegisterScheduleAdapter(Context context, List<?> models) {
        super(context, models);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View convertView) {
        return new ListItemRegisterScheduleAdapter$ViewHolder(this, convertView);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_register_doctors;
    }

    /**
     * Every row reports itself as enabled, so any position can be clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Returns null and offers no filter, so a caller of getFilter must handle null.
     */
    @Override
    public Filter getFilter() {
        return null;
    }
}
