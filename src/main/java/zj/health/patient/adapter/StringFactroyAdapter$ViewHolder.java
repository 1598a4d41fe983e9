/*
 * Holder for single-text rows: it keeps the row's text view and, through the base class's bind,
 * sets it to the item's key.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R$id;

import zj.health.patient.BK;

class StringFactroyAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {

    final StringFactroyAdapter adapter;
    TextView textView;

    public StringFactroyAdapter$ViewHolder(StringFactroyAdapter adapter, View view) {
        this.adapter = adapter;
        textView = (TextView) BK.findViewIn(view, R$id.list_item_single_key_text);
    }

    @Override
    public final void onBind(Object objT) {
        // Items must implement FactoryAdapter$AdapterSingleKeyListener, or this cast throws.
        FactoryAdapter$AdapterSingleKeyListener mut = (FactoryAdapter$AdapterSingleKeyListener) objT;
        textView.setText(mut.getKey());
    }
}
