/*
 * Shows a chosen symptom with a delete button: onBind writes the symptom text, keeps the bound
 * model and registers the holder as the button's click listener. When the button is clicked, that
 * same model object is posted on the shared event bus, so handling it is left to whichever
 * subscriber receives ListItemPossibleSymptomModel.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;

class ListItemSymptomAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter implements View.OnClickListener {
    TextView text;
    Button deleteButton;
    /**
     * Holds the model shown in this row at the moment, and onClick reads it when the delete button
     * is pressed.
     */
    private ListItemPossibleSymptomModel item;
    final ListItemSymptomAdapter adapter;
    
    public ListItemSymptomAdapter$ViewHolder(ListItemSymptomAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        this.text = (TextView) BK.findViewIn(view, R.id.list_item_delete_text);
        this.deleteButton = (Button) BK.findViewIn(view, R.id.list_item_delete);
    }
    
    @Override
    public final void onBind(Object object) {
        ListItemPossibleSymptomModel listItemPossibleSymptomModel = (ListItemPossibleSymptomModel) object;
        this.text.setText(listItemPossibleSymptomModel.symptom);
        // This field is updated on every bind, so a recycled row posts the item it shows now and
        // not the one it showed before.
        this.item = listItemPossibleSymptomModel;
        // Setting the listener again on every bind only replaces it with the same holder.
        this.deleteButton.setOnClickListener(this);
    }
    
    // Posts the bound item on the event bus when its delete button is pressed
    @Override
    public void onClick(View view) {
        BusProvider.getBus().post(this.item);
    }
}
