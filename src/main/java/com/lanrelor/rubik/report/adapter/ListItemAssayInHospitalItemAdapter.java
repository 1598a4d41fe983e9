/*
 * Binds each ListItemJYDDetailModel of a list into the list_item_physical_assay_in_hospital_items
 * layout. FactoryAdapter is given the layout id and a factory method, and each ViewHolder looks up
 * its five views once, then fills them in bind. The state string picks an icon: the high, low,
 * negative and positive codes or labels each map to a drawable. The normal code and any other or
 * null state clear the icon.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.ListItemJYDDetailModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemAssayInHospitalItemAdapter extends FactoryAdapter {

    public ListItemAssayInHospitalItemAdapter(Context context,
            List<?> objects) {
        super(context, objects);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_physical_assay_in_hospital_items;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holds the views of one item view so that bind only sets their contents.
     */
    class ViewHolder implements FactoryAdapter$ViewHolderFactory {

        TextView nameView;
        TextView rangeView;
        TextView resultView;
        TextView unitView;
        ImageView stateIcon;

        /**
         * The first two strings are the prefixes shown before the range and the unit. The
         * one-character labels are accepted alongside the letter state codes.
         */
        private final String rangeLabelText = "参考范围：";
        private final String unitLabelText = "单位：";
        private final String criticalHighCode = "CH";
        private final String highCode = "H";
        private final String highLabel = "高";
        private final String normalCode = "M";
        private final String lowCode = "L";
        private final String lowLabel = "低";
        private final String criticalLowCode = "CL";
        private final String negativeLabel = "阴";
        private final String positiveLabel = "阳";

        public ViewHolder(View view) {
            nameView = (TextView) BK.findViewIn(view, R.id.item_name);
            rangeView = (TextView) BK.findViewIn(view, R.id.item_range);
            resultView = (TextView) BK.findViewIn(view, R.id.item_result);
            unitView = (TextView) BK.findViewIn(view, R.id.item_unit);
            stateIcon = (ImageView) BK.findViewIn(view, R.id.item_state);
        }

        @Override
        public final void bind(Object model) {
            // A null model skips binding and leaves all five views unchanged.
            ListItemJYDDetailModel detailModel = (ListItemJYDDetailModel) model;
            if (detailModel != null) {
                nameView.setText(detailModel.itemName);
                // Only rangeLow follows the prefix, and a null value is concatenated as the text
                // "null"; the same holds for unit below.
                rangeView.setText(rangeLabelText + detailModel.rangeLow);
                resultView.setText(detailModel.result);
                unitView.setText(unitLabelText + detailModel.unit);
                // Each comparison is constant.equals(state), so a null state matches nothing and
                // reaches the final else. Example: "CH", "H" and the high label all give the same
                // high icon; critical values have no icon of their own.
                if (highLabel.equals(detailModel.state) ||
                                                   highCode.equals(detailModel.state) ||
                                                   criticalHighCode.equals(detailModel.state)) {
                    stateIcon.setImageResource(R.drawable.ico_report_height);
                } else if (normalCode.equals(detailModel.state)) {
                    // Clearing the drawable removes any icon left by an earlier bind of this
                    // holder.
                    stateIcon.setImageDrawable(null);
                } else if (lowLabel.equals(detailModel.state) ||
                                                   lowCode.equals(detailModel.state) ||
                                                   criticalLowCode.equals(detailModel.state)) {
                    stateIcon.setImageResource(R.drawable.ico_report_lower);
                } else if (negativeLabel.equals(detailModel.state)) {
                    stateIcon.setImageResource(R.drawable.ico_report_negative);
                } else if (positiveLabel.equals(detailModel.state)) {
                    stateIcon.setImageResource(R.drawable.ico_report_positive);
                } else {
                    stateIcon.setImageDrawable(null);
                }
            }
        }
    }
}
