/*
 * Binds a detail row's text as HTML: the model's title string is parsed with Html.fromHtml and
 * shown in detail_content_text.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R$id;
import com.lanrelor.rubik.medicine.model.DetailModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

class DetailAdapter$ContentViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {
    TextView contentText;

    public DetailAdapter$ContentViewHolder(View view) {
        contentText = (TextView) BK.findViewIn(view, R$id.detail_content_text);
    }

    @Override
    public final void bind(Object item) {
        DetailModel model = (DetailModel) item;
        // The parsed HTML is cached on the model
        contentText.setText(model.content == null ? (model.content = Html.fromHtml(model.title)) : model.content);
    }
}
