/*
 * Lists a medicine's detail as two kinds of rows, titles and HTML content. Each kind has its own
 * layout and view holder, chosen by view type, and no row responds to clicks.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.medicine.R$layout;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

public class DetailAdapter extends MultiTypeFactoryAdapter {
    public DetailAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected final int getLayoutIdForType(int i) {
        // Type 0 is the title layout and type 1 the content layout. Any other value falls back to
        // the content layout.
        switch (i) {
            case 0:
                return R$layout.list_item_detial_title;
            case 1:
                return R$layout.list_item_detial_content;
            default:
                return R$layout.list_item_detial_content;
        }
    }

    @Override
    protected final MultiTypeFactoryAdapter$MultiTypeViewHolderFactory createViewHolder(View view, int i) {
        // Each holder looks up its own view id: TitleViewHolder needs detail_title_text and
        // ContentViewHolder needs detail_content_text, so the holder must match the layout
        // inflated for that type.
        switch (i) {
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
