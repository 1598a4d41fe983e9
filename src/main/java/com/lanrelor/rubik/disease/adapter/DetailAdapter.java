/*
 * Lists detail entries as two kinds of row, titles and content, each with its own layout and
 * holder. For a given view type, MultiTypeFactoryAdapter gets the layout from getLayoutIdForType
 * and the holder from createViewHolder. All rows are display only.
 */
package com.lanrelor.rubik.disease.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.disease.R;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

public class DetailAdapter extends MultiTypeFactoryAdapter {

    public DetailAdapter(Context context, List<?> items) {
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected final int getLayoutIdForType(int viewType) {
        switch (viewType) {
            // Type 0 is a title row and type 1 is a content row.
            case 0:
                return R.layout.list_item_detial_title;
            case 1:
                return R.layout.list_item_detial_content;
            default:
                return R.layout.list_item_detial_content;
        }
    }

    @Override
    protected final MultiTypeFactoryAdapter$MultiTypeViewHolderFactory createViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new DetailAdapter$TitleViewHolder(view);
            case 1:
                return new DetailAdapter$ContentViewHolder(view);
            default:
                return new DetailAdapter$TitleViewHolder(view);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

}
