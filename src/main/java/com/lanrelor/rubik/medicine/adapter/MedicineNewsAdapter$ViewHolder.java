/*
 * Fills the single-key text row with a ListItemActicleModel's title, so every item bound here must
 * be of that model type. The stored adapter reference is not used during binding.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R$id;
import zj.health.patient.model.ListItemActicleModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;

class MedicineNewsAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {
    final MedicineNewsAdapter adapter;
    TextView keyText;

    public MedicineNewsAdapter$ViewHolder(MedicineNewsAdapter adapter, View view) {
        this.adapter = adapter;
        keyText = (TextView) BK.findViewIn(view, R$id.list_item_single_key_text);
    }

    @Override
    public final void onBind(Object item) {
        ListItemActicleModel model = (ListItemActicleModel) item;
        keyText.setText(model.title);
    }
}
