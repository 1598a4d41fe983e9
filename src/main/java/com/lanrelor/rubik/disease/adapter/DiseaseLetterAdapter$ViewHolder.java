/*
 * Binds one disease row for DiseaseLetterAdapter. The holder takes its TextView when the row is
 * created, and each onBind shows the Disease's diseaseName.
 */
package com.lanrelor.rubik.disease.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;
import zj.health.patient.model.Disease;

class DiseaseLetterAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {
    TextView text;
    final DiseaseLetterAdapter adapter;

    public DiseaseLetterAdapter$ViewHolder(DiseaseLetterAdapter adapter, View view) {
        this.adapter = adapter;
        text = BK.findViewIn(view, R.id.list_item_single_key_text);
    }

    @Override
    public final void onBind(Object data) {
        // Every item must be a Disease; any other type throws ClassCastException here.
        Disease model = (Disease) data;
        text.setText(model.diseaseName);
    }
}
