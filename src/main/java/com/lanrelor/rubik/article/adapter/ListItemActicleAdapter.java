/*
 * Adapter for the single-layout article list. The FactoryAdapter base takes the row layout from
 * getItemLayoutId and gets a holder for each row view from createViewHolder.
 */
package com.lanrelor.rubik.article.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.article.R$layout;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * 文章列表适配器
 */
public class ListItemActicleAdapter extends FactoryAdapter {

    public ListItemActicleAdapter(Context context, List models) {
        super(context, models);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        // The holder receives this adapter as well as the row view and keeps it in a field.
        return new ListItemActicleAdapter$ViewHolder(this, view);
    }

    @Override
    protected final int getItemLayoutId() {
        return R$layout.list_item_resource_article;
    }

}
