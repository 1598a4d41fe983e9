/*
 * Fills a key/value row from a ListItemVaccineModel: the name always goes into the key TextView,
 * while the date fills the value TextView only when present and the value view is hidden
 * otherwise.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R$id;
import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;

class ListItemVaccineAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter
{

    final ListItemVaccineAdapter adapter;

    TextView key;

    TextView value;

    @Override
    public final void onBind(Object item)
    {
        ListItemVaccineModel model = (ListItemVaccineModel) item;
        key.setText(model.name);
        // the value view is hidden when there is nothing to show
        if (TextUtils.isEmpty(model.date))
        {
            ViewUtils.setGone(value, true);
        } else
        {
            // Visibility is set back explicitly because a reused row may still have the value
            // hidden from an earlier bind without a date.
            ViewUtils.setGone(value, false);
            value.setText(model.date);
        }
    }

    public ListItemVaccineAdapter$ViewHolder(ListItemVaccineAdapter adapter, View view)
    {
        this.adapter = adapter;
        key = (TextView) BK.findViewIn(view, R$id.key);
        value = (TextView) BK.findViewIn(view, R$id.value);
    }
}
