/*
 * Model for one entry of a doctor's schedule, read from server JSON. It is Serializable, so a
 * whole item can be put into a Bundle or Intent extra.
 */
package com.lanrelor.rubik.registration.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemRegisterDoctorScheduleSub implements Serializable
{
    public String id;

    public String noonName;

    public String beginTime;

    public String endTime;

    public String registType;

    public String rmb;

    public String registNum;

    public String schemaDate;

    public String schemaWeek;

    /**
     * Expects a non-null json. The fee comes from the upper-case key "RMB" and, like every value
     * here, is kept as a string.
     */
    public ListItemRegisterDoctorScheduleSub( JSONObject json )
    {
        id = json.optString( "id" );
        noonName = json.optString( "noon_name" );
        beginTime = json.optString( "begin_time" );
        endTime = json.optString( "end_time" );
        registType = json.optString( "regist_type" );
        rmb = json.optString( "RMB" );
        registNum = json.optString( "regist_num" );
        schemaDate = json.optString( "schema_date" );
        schemaWeek = json.optString( "schema_week" );

    }
}
