/*
 * Binds one doctor-schedule entry into a row showing its state, its weekday and the count of
 * numbers left.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemRegisterDoctorShceduleAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {

    final ListItemRegisterDoctorShceduleAdapter adapter;

    TextView stateView;
    TextView dayView;
    /**
     * Shows the remaining count, not a morning or afternoon mark.
     */
    TextView amPmView;

    public ListItemRegisterDoctorShceduleAdapter$ViewHolder(ListItemRegisterDoctorShceduleAdapter adapter, View view) {
        this.adapter = adapter;
        stateView = (TextView) BK.findViewIn(view, R.id.schedule_state);
        dayView = (TextView) BK.findViewIn(view, R.id.day_in_week);
        amPmView = (TextView) BK.findViewIn(view, R.id.am_pm);
    }

    @Override
    public final void bind(Object data) {
        ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule) data;
        stateView.setText(schedule.scheduleState);
        dayView.setText(schedule.dayInWeek);
        // The prefix 剩余号数： (remaining numbers) is followed by registNum; for example, registNum 5
        // gives 剩余号数：5.
        amPmView.setText("剩余号数：" + schedule.registNum);
    }
}
