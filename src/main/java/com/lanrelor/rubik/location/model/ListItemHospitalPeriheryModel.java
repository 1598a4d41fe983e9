/*
 * One nearby-hospital list entry read from JSON, including coordinates and a whole-number
 * distance.
 */
package com.lanrelor.rubik.location.model;

import org.json.JSONObject;

public class ListItemHospitalPeriheryModel {
    public long hospitalId;
    public String hospitalName;
    public int distance;
    public String address;
    public double latitude;
    public double longitude;
    public String phone;

    /**
     * Missing keys fall back to opt defaults: an empty string for text, 0 for id and distance, and
     * NaN for latitude and longitude.
     */
    public ListItemHospitalPeriheryModel(JSONObject jsonObject) {
        hospitalId = jsonObject.optLong("id");
        hospitalName = jsonObject.optString("name");
        address = jsonObject.optString("address");
        phone = jsonObject.optString("phone");
        latitude = jsonObject.optDouble("latitude");
        longitude = jsonObject.optDouble("longitude");
        distance = jsonObject.optInt("distance");
    }
}
