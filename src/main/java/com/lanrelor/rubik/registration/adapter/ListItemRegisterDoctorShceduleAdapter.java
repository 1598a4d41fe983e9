/*
 * Main doctor-schedule list adapter. It supplies the schedule row layout and one
 * ListItemRegisterDoctorShceduleAdapter$ViewHolder per row view, whose bind shows the state, the
 * weekday and the remaining count.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * 功能：医生排班列表适配器（主）
 */
public class ListItemRegisterDoctorShceduleAdapter extends FactoryAdapter {

    public ListItemRegisterDoctorShceduleAdapter(Context context, List<?> models) {
        super(context, models);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View convertView) {
        return new ListItemRegisterDoctorShceduleAdapter$ViewHolder(this, convertView);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_register_doctor_schedule;
    }
}
