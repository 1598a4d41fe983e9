/*
 * Caches the sticky_header TextView of a section header view, so getHeaderView can refill a
 * recycled header without looking the view up again.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R$id;

import zj.health.patient.BK;

class MedicineLetterAdapter$HeaderViewHolder {
    TextView headerText;

    public MedicineLetterAdapter$HeaderViewHolder(View view) {
        headerText = (TextView) BK.findViewIn(view, R$id.sticky_header);
    }
}
