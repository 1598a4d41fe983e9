/*
 * Renders one answer row of a question: the holder finds the answer text view and the checkable
 * icon view once, then each onBind casts the item to ListItemQuestionItem and shows its content
 * and checked state.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;
import com.lanrelor.rubik.symptom.model.ListItemQuestionItem;
import com.pelvofen.widget.fonts.CheckableFontTextView;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;

public class ListItemCheckAdapter$ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {
    TextView text;
    CheckableFontTextView checkView;
    final ListItemCheckAdapter adapter;
    
    public ListItemCheckAdapter$ViewHolder(ListItemCheckAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        this.text = (TextView) BK.findViewIn(view, R.id.list_item_check_text);
        this.checkView = (CheckableFontTextView) BK.findViewIn(view, R.id.list_item_check);
    }
    
    public final void bindItem(ListItemQuestionItem listItemQuestionItem) {
        this.text.setText(listItemQuestionItem.content);
        // A checked answer gets the checked icon and a disabled view, and an unchecked one gets
        // the unchecked icon and an enabled view. Both branches set both properties because a
        // recycled row would otherwise keep the previous answer's state.
        if (listItemQuestionItem.checked) {
            this.checkView.setEnabled(false);
            this.checkView.setText(R.string.ico_check);
        } else {
            this.checkView.setEnabled(true);
            this.checkView.setText(R.string.ico_check_n);
        }
    }
    
    @Override
    public final void onBind(Object object) {
        // Items in this adapter must be ListItemQuestionItem instances, or the cast throws
        // ClassCastException.
        this.bindItem((ListItemQuestionItem) object);
    }
}
