/*
 * Binds one row of the letter-indexed medicine list, showing each Medicine's medicineName in
 * list_item_single_key_text. It keeps a reference to its adapter but reads nothing from it when
 * binding.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R$id;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;
import zj.health.patient.model.Medicine;

class MedicineLetterAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {
    final MedicineLetterAdapter adapter;
    TextView keyText;

    public MedicineLetterAdapter$ViewHolder(MedicineLetterAdapter adapter, View view) {
        this.adapter = adapter;
        keyText = (TextView) BK.findViewIn(view, R$id.list_item_single_key_text);
    }

    @Override
    public final void onBind(Object item) {
        Medicine medicine = (Medicine) item;
        keyText.setText(medicine.medicineName);
    }
}
