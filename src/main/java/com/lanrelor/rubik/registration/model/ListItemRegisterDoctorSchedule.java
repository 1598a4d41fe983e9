/*
 * Per-date doctor schedule entry built from one JSON object.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * 医生排班（按日期）
 */
public class ListItemRegisterDoctorSchedule
{
    /**
     * 出诊日期
     */
    public String orderDate;
    /**
     * 排班状态
     */
    public String scheduleState;
    /**
     * 星期
     */
    public String dayInWeek;
    /**
     * 剩余号数
     */
    public String registNum;

    public ListItemRegisterDoctorSchedule( JSONObject json )
    {
        // optString gives an empty string for a missing key, so no field ends up null; a null json
        // throws NullPointerException.
        orderDate = json.optString( "order_date" );
        scheduleState = json.optString( "schedule_state" );
        dayInWeek = json.optString( "day_in_week" );
        registNum = json.optString( "regist_num" );
    }
}
