/*
 * Binds one scheduled doctor into a row showing the name, sex and title.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemRegisterScheduleAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {

    final ListItemRegisterScheduleAdapter adapter;

    TextView nameView;
    TextView genderView;
    TextView positionView;

    /**
     * The three text views are found once when the holder is made, so bind only sets their text.
     */
    public ListItemRegisterScheduleAdapter$ViewHolder(ListItemRegisterScheduleAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) BK.findViewIn(view, R.id.doctor_name);
        genderView = (TextView) BK.findViewIn(view, R.id.doctor_gender);
        positionView = (TextView) BK.findViewIn(view, R.id.doctor_position);
    }

    @Override
    public final void bind(Object data) {
        // Items must be ListItemRegisterDoctorModel. Each field is shown exactly as given, with no
        // formatting.
        ListItemRegisterDoctorModel doctorModel = (ListItemRegisterDoctorModel) data;
        nameView.setText(doctorModel.doctName);
        genderView.setText(doctorModel.sex);
        positionView.setText(doctorModel.title);
    }

}
