/*
 * Holds the TextView of a sticky header row. The holder is stored as the header view's tag, so a
 * recycled header skips the lookup.
 */
package com.lanrelor.rubik.disease.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;

import zj.health.patient.BK;

class DiseaseLetterAdapter$HeaderViewHolder {
    TextView headerText;

    public DiseaseLetterAdapter$HeaderViewHolder(View view) {
        headerText = BK.findViewIn(view, R.id.sticky_header);
    }
}
