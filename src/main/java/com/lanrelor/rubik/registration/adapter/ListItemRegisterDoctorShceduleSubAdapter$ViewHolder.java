/*
 * Binds one schedule slot from the sub-list into a row with the date and weekday, the time range
 * and the remaining count.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorScheduleSub;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemRegisterDoctorShceduleSubAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {

    final ListItemRegisterDoctorShceduleSubAdapter adapter;

    //日期
    TextView dateView;
    //时间
    TextView timeView;
    //号源数
    TextView numView;

    public ListItemRegisterDoctorShceduleSubAdapter$ViewHolder(ListItemRegisterDoctorShceduleSubAdapter adapter, View view) {
        this.adapter = adapter;
        dateView = (TextView) BK.findViewIn(view, R.id.tv_register_sub_date);
        timeView = (TextView) BK.findViewIn(view, R.id.tv_register_sub_time);
        numView = (TextView) BK.findViewIn(view, R.id.tv_register_sub_num);
    }

    @Override
    public final void bind(Object data) {
        ListItemRegisterDoctorScheduleSub schedule = (ListItemRegisterDoctorScheduleSub) data;
        // Date and weekday are joined by two spaces; for example, schemaDate D and schemaWeek W
        // give "D  W".
        dateView.setText(schedule.schemaDate + "  " + schedule.schemaWeek);
        // The time shows as begin-end; for example, 08:00 and 11:30 give "08:00-11:30".
        timeView.setText(schedule.beginTime + "-" + schedule.endTime);
        // Uses the same remaining-count prefix as the main schedule row.
        numView.setText("剩余号数：" +  schedule.registNum);
    }
}
