/*
 * Department list adapter with a name search. Rows use the single-key layout and
 * ListItemRegisterDapartListAdapter$ViewHolder, and getFilter hands out one shared
 * DiseaseLetterFilter that narrows items by deptName.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.lanrelor.rubik.registration.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * 功能：预约科室列表适配器
 */
public class ListItemRegisterDapartListAdapter extends FactoryAdapter implements Filterable {
    private ListItemRegisterDapartListAdapter$DiseaseLetterFilter diseaseFilter;
    /**
     * Guards allItems and items while the filter copies them off the UI thread.
     */
    final Object lock = new Object();
    /**
     * Full department list saved by the filter on its first run; it is null until then.
     */
    ArrayList allItems;


    public ListItemRegisterDapartListAdapter(Context context, List<?> models) {
        super(context, models);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View convertView) {
        return new ListItemRegisterDapartListAdapter$ViewHolder(this, convertView);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_singel_key;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every caller shares one filter and its snapshot.
        if (diseaseFilter == null) {
            diseaseFilter = new ListItemRegisterDapartListAdapter$DiseaseLetterFilter(this);
        }
        return diseaseFilter;
    }
}
