/*
 * Lays out an article list whose first row is a header. getItemViewType gives position 0 type 1
 * and every later row type 0. getLayoutIdForType and createViewHolder then map each type to a
 * matching layout and holder.
 */
package com.lanrelor.rubik.article.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.article.R$layout;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

/**
 * 文章列表多布局适配器
 */
public class ListItemMutilActicleAdapter extends MultiTypeFactoryAdapter {

    public ListItemMutilActicleAdapter(Context context, List models) {
        super(context, models);
    }

    @Override
    protected final MultiTypeFactoryAdapter$MultiTypeViewHolderFactory createViewHolder(View view, int viewType) {
        MultiTypeFactoryAdapter$MultiTypeViewHolderFactory holderFactory;
        // This switch must agree with getLayoutIdForType. Type 0 gets the regular holder and
        // list_item_resource_article; any other type gets the title holder and
        // list_item_article_1.
        switch (viewType) {
            case 0:
                holderFactory = new ListItemMutilActicleAdapter$ViewHolder(view);
                break;
            default:
                holderFactory = new ListItemMutilActicleAdapter$ViewTitle(view);
        }
        return holderFactory;
    }

    @Override
    public int getViewTypeCount() {
        // There are two types, 0 and 1. Android requires every value from getItemViewType to be
        // below this count.
        return 2;
    }

    @Override
    protected final int getLayoutIdForType(int type) {
        int layoutId;
        switch (type) {
            case 1:
                layoutId = R$layout.list_item_article_1;
                break;
            default:
                layoutId = R$layout.list_item_resource_article;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // For three models, positions 0, 1 and 2 give types 1, 0 and 0, so only the first item is
        // shown as the big-photo header.
        return position == 0 ? 1 : 0;
    }


}
