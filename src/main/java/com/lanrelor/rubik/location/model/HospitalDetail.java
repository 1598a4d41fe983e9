/*
 * Holds a hospital's detail fields read from one JSON object, mapping keys such as "id" and "name"
 * onto fields with different names.
 */
package com.lanrelor.rubik.location.model;

import org.json.JSONObject;

public class HospitalDetail {
    public long hospitalId;
    public String level;
    public String hospitalName;
    public String description;
    public String tel;
    public String address;
    public String specialty;
    public String latitude;
    public String longitude;
    public String webSite;
    public String traffic;

    /**
     * optString gives an empty string for any missing key and optLong gives 0 for a missing id, so
     * a missing key never leaves a field null. Coordinates stay as text here.
     */
    public HospitalDetail(JSONObject jsonObject) {
        hospitalId = jsonObject.optLong("id");
        hospitalName = jsonObject.optString("name");
        address = jsonObject.optString("address");
        description = jsonObject.optString("description");
        level = jsonObject.optString("level");
        specialty = jsonObject.optString("specialty");
        webSite = jsonObject.optString("webSite");
        tel = jsonObject.optString("tel");
        longitude = jsonObject.optString("longitude");
        latitude = jsonObject.optString("latitude");
        traffic = jsonObject.optString("traffic");
    }
}
