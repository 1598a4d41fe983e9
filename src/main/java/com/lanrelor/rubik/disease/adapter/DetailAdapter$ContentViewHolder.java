/*
 * Binds a content entry of DetailAdapter by rendering the model's text as HTML in the row's
 * TextView.
 */
package com.lanrelor.rubik.disease.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.model.DetailModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

class DetailAdapter$ContentViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {
    TextView text;

    public DetailAdapter$ContentViewHolder(View view) {
        text = BK.findViewIn(view, R.id.detail_content_text);
    }

    @Override
    public final void bind(Object data) {
        DetailModel model = (DetailModel) data;
        // parse the HTML once and keep it on the model
        if (model.htmlText == null) {
            model.htmlText = Html.fromHtml(model.text);
        }
        text.setText(model.htmlText);
    }
}
