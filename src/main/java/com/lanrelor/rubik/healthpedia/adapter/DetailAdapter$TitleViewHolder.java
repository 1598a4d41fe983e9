/*
 * Binds a DetailModel's text, unformatted, into the title TextView of a detail row; the view is
 * found once when the holder is built and reused for every bind.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R$id;
import com.lanrelor.rubik.healthpedia.model.DetailModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

class DetailAdapter$TitleViewHolder
  implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory
{

    TextView text;

    @Override
    public final void bind(Object item)
    {
        DetailModel model = (DetailModel) item;
        // Title rows ignore the model's viewType and never parse HTML.
        this.text.setText(model.text);
    }

    public DetailAdapter$TitleViewHolder(View view)
    {
        this.text = (TextView) BK.findViewIn(view, R$id.detail_title_text);
    }
}
