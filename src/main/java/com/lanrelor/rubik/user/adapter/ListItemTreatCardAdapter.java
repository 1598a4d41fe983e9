/*
 * Shows TreateCardModel items as list rows built from the list_item_treat_card layout. The base
 * FactoryAdapter takes the layout from getItemLayoutId and a holder from createViewHolder. The
 * holder finds the name, phone, card and id-card TextViews once and copies the model's four fields
 * into them in bind. A null item leaves the views unchanged.
 */
package com.lanrelor.rubik.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.TreateCardModel;

public class ListItemTreatCardAdapter extends FactoryAdapter {
    public ListItemTreatCardAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View root) {
        return new ViewHolder(this, root);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_treat_card;
    }

    static class ViewHolder implements FactoryAdapter$ViewHolderFactory {
        final ListItemTreatCardAdapter adapter;
        private TextView nameText, phoneText, treateCardText, idCardText;

        public ViewHolder(ListItemTreatCardAdapter listItemTreatCardAdapter, View root) {
            this.adapter = listItemTreatCardAdapter;
            nameText = BK.findViewIn(root, R.id.name);
            phoneText = BK.findViewIn(root, R.id.phone);
            treateCardText = BK.findViewIn(root, R.id.treate_card);
            idCardText = BK.findViewIn(root, R.id.id_card);
        }

        @Override
        public final void bind(Object object) {
            // Every item must be a TreateCardModel, or null; any other type fails this cast.
            TreateCardModel treateCardModel = (TreateCardModel) object;
            if (treateCardModel != null) {
                nameText.setText(treateCardModel.name);
                phoneText.setText(treateCardModel.phone);
                treateCardText.setText(treateCardModel.treateCard);
                idCardText.setText(treateCardModel.idCard);
            }
        }
    }
}
