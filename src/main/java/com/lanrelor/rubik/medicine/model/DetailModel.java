/*
 * Row model for a multi-type list, exposing its view type to the adapter.
 */
package com.lanrelor.rubik.medicine.model;

import android.text.Spanned;

import zj.health.patient.model.MultiTypeViewTypeListener;

public class DetailModel implements MultiTypeViewTypeListener {
    public String title;
    public Spanned content;

    /**
     * Stays 0 unless set; the detail task sets 1 on content rows.
     */
    public int viewType;

    @Override
    public final int getViewType() {
        return viewType;
    }
}
