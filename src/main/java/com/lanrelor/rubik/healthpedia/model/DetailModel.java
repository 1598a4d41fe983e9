/*
 * One row of a multi-type list: getViewType returns the viewType field, and the row carries text
 * and Spanned content fields.
 */
package com.lanrelor.rubik.healthpedia.model;

import android.text.Spanned;

import zj.health.patient.model.MultiTypeViewTypeListener;

public class DetailModel implements MultiTypeViewTypeListener {
    @Override
    public final int getViewType() {
        return viewType;
    }

    public int viewType;
    public String text;
    public Spanned spanned;
}
