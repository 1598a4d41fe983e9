/*
 * Turns one floor-guide JSON record into a list row whose type decides between header and entry.
 */
package com.lanrelor.rubik.location.model;

import org.json.JSONObject;

import zj.health.patient.model.MultiTypeViewTypeListener;

public class ListItemFloorFacultyModel implements MultiTypeViewTypeListener {
    public String text;
    // 0: sticky header row, 1: floor/faculty row
    public int type;

    /**
     * Key checks run in order. build_name makes a header; floor with faculty_name makes an entry
     * such as "3F   A"; floor alone makes a header; faculty_name alone makes an entry. A floor of
     * "0F" is shown as "1.5F", so {floor:"0F", faculty_name:"X"} gives "1.5F   X". With none of
     * these keys, type stays 0 and text stays null.
     */
    public ListItemFloorFacultyModel(JSONObject jsonObject) {
        if (jsonObject.has("build_name")) {
            type = 0;
            text = jsonObject.optString("build_name");
        } else if (jsonObject.has("floor") && jsonObject.has("faculty_name")) {
            if ("0F".equals(jsonObject.optString("floor"))) {
                text = "1.5F   " + jsonObject.optString("faculty_name");
            } else {
                text = jsonObject.optString("floor") + "   " + jsonObject.optString("faculty_name");
            }
            type = 1;
        } else if (jsonObject.has("floor")) {
            type = 0;
            if ("0F".equals(jsonObject.optString("floor"))) {
                text = "1.5F";
            } else {
                text = jsonObject.optString("floor");
            }
        } else if (jsonObject.has("faculty_name")) {
            type = 1;
            text = jsonObject.optString("faculty_name");
        }
    }

    @Override
    public final int getViewType() {
        return type;
    }
}
