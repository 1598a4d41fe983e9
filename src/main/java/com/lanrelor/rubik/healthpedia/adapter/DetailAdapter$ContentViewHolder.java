/*
 * Binds one detail row's DetailModel text into a TextView, showing it either as plain text or as
 * HTML converted with Html.fromHtml, depending on the model's viewType.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R$id;
import com.lanrelor.rubik.healthpedia.model.DetailModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

class DetailAdapter$ContentViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory
{
  /**
   * The row's content TextView is looked up once in the constructor and reused by every bind.
   */
  TextView text;

  public DetailAdapter$ContentViewHolder(View view)
  {
    this.text = (TextView) BK.findViewIn(view, R$id.detail_content_text);
  }

  @Override
  public final void bind(Object item)
  {
    DetailModel model = (DetailModel) item;
    // 0: plain text, 1: HTML, parsed once and cached on the model
    switch (model.viewType)
    {
    case 0:
      this.text.setText(model.text);
      break;
    case 1:
      if (model.spanned == null)
        model.spanned = Html.fromHtml(model.text);
      this.text.setText(model.spanned);
      break;
    // Any other viewType leaves the TextView showing whatever it held before.
    default:
      break;
    }
  }
}
