/*
 * Model for one booking-history list row, read from a server JSON object.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterBookHistoryModel {

    public String preDate;
    public String weekDay;

    /**
     * Expects a non-null json; a missing or non-numeric id reads as 0.
     */
    public ListItemRegisterBookHistoryModel( JSONObject json ) {
        preDate = json.optString( "pre_date" );
        doctName = json.optString( "doct_name" );
        id = json.optInt( "id" );
        weekDay = json.optString( "week_day" );
    }

    public String doctName;
    public int id;
}
