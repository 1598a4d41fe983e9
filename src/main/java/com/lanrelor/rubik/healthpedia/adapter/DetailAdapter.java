/*
 * Supplies a two-type list of detail rows in which the item type picks both the layout to inflate
 * and the holder that binds it, with type 0 for titles and type 1 for content. All rows are
 * disabled, so the list only displays text.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.healthpedia.R$layout;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

public class DetailAdapter extends MultiTypeFactoryAdapter {
    public DetailAdapter(Context context, List listItems) {
        super(context, listItems);
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position means no row can be clicked or selected in an Android
        // list.
        return false;
    }

    @Override
    protected final int getLayoutIdForType(int type) {
        int layout = 0;
        switch (type) {
            case 0:
                layout = R$layout.list_item_detial_title;
                break;
            case 1:
                layout = R$layout.list_item_detial_content;
                break;
            default:
                layout = R$layout.list_item_detial_content;
        }
        return layout;
    }

    @Override
    public int getViewTypeCount() {
        // Android expects item view types in the range 0 to count minus 1, so only types 0 and 1
        // are valid here.
        return 2;
    }

    @Override
    protected final MultiTypeFactoryAdapter$MultiTypeViewHolderFactory createViewHolder(View row, int type) {
        MultiTypeFactoryAdapter$MultiTypeViewHolderFactory holder = null;
        switch (type) {
            case 0:
                holder = new DetailAdapter$TitleViewHolder(row);
                break;
            case 1:
                holder = new DetailAdapter$ContentViewHolder(row);
                break;
            default:
                holder = new DetailAdapter$TitleViewHolder(row);
        }
        return holder;
    }
}
