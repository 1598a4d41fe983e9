/*
 * One row of the disease detail list; viewType tells a multi-type adapter which row layout to use.
 */
package com.lanrelor.rubik.disease.model;

import android.text.Spanned;

import zj.health.patient.model.MultiTypeViewTypeListener;

/**
 * 疾病详情项 DetailModel
 */
public class DetailModel implements MultiTypeViewTypeListener {

    public String text;
    public Spanned htmlText;
    public int viewType = 0;

    @Override
    public final int getViewType() {
        return viewType;
    }
}
