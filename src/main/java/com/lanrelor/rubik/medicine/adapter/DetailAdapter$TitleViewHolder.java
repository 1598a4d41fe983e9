/*
 * Holds the title TextView of a detail row and fills it with the model's title as plain text. The
 * content holder renders the same field as HTML instead.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R$id;
import com.lanrelor.rubik.medicine.model.DetailModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

class DetailAdapter$TitleViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {
    TextView titleText;

    public DetailAdapter$TitleViewHolder(View view) {
        titleText = (TextView) BK.findViewIn(view, R$id.detail_title_text);
    }

    @Override
    public final void bind(Object item) {
        DetailModel model = (DetailModel) item;
        titleText.setText(model.title);
    }
}
