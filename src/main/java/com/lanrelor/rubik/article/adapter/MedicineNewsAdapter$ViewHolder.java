/*
 * Binds one medicine-news row, showing only the article's title in a single text view.
 */
package com.lanrelor.rubik.article.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.article.R$id;
import zj.health.patient.model.ListItemActicleModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;

class MedicineNewsAdapter$ViewHolder extends
        FactoryAdapter$ViewHolderFactoryAdapter {

    TextView text;
    final MedicineNewsAdapter adapter;

    public MedicineNewsAdapter$ViewHolder(MedicineNewsAdapter adapter, View row) {
        this.adapter = adapter;
        BK.bindView(this, row);
        text = (TextView) BK.findViewIn(row,
                R$id.list_item_single_key_text);
    }

    @Override
    public final void onBind(Object data) {

        // data must be a ListItemActicleModel. Its content and photos are not shown in this row.
        ListItemActicleModel article = (ListItemActicleModel) data;
        text.setText(article.title);
    }

}
