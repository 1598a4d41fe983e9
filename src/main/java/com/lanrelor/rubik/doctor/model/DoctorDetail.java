/*
 * Extends the doctor list item with sex, place, time and registration fee, all read from the same
 * JSON object.
 */
package com.lanrelor.rubik.doctor.model;

import org.json.JSONObject;

public class DoctorDetail extends ListItemDoctor {

    public String sex;
    public String place;
    public String time;
    public String registerFee;

    public DoctorDetail(JSONObject object) {
        // The parent constructor fills id, name, photo, position and skill first, and optString
        // turns any missing key into an empty string.
        super(object);
        this.sex = object.optString("sex");
        this.place = object.optString("place");
        this.time = object.optString("timeStr");
        this.registerFee = object.optString("register_fee");
    }
}
