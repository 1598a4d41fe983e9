/*
 * Shows one candidate symptom per row: the holder finds the text view once and each bind writes
 * the model's symptom string into it.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;

class ListItemPossibleSymptomAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {
    TextView text;
    final ListItemPossibleSymptomAdapter adapter;
    
    public ListItemPossibleSymptomAdapter$ViewHolder(ListItemPossibleSymptomAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        this.text = (TextView) BK.findViewIn(view, R.id.list_item_single_key_text);
    }
    
    @Override
    public final void bind(Object object) {
        // Each item must be a ListItemPossibleSymptomModel, or the cast throws ClassCastException.
        ListItemPossibleSymptomModel listItemPossibleSymptomModel = (ListItemPossibleSymptomModel) object;
        this.text.setText(listItemPossibleSymptomModel.symptom);
    }
}
