/*
 * Binds a title entry of DetailAdapter. The model's text is set in the row's TextView as plain
 * text, with none of the HTML parsing or caching that content entries get.
 */
package com.lanrelor.rubik.disease.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.model.DetailModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

class DetailAdapter$TitleViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {

    TextView text;

    public DetailAdapter$TitleViewHolder(View view) {
        text = BK.findViewIn(view, R.id.detail_title_text);
    }

    @Override
    public final void bind(Object data) {
        DetailModel model = (DetailModel) data;
        text.setText(model.text);
    }
}
