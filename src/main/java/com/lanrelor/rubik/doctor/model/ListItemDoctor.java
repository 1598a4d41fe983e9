/*
 * Holds one doctor row parsed from JSON. Each string field falls back to an empty string and the
 * id falls back to 0 when its key is missing.
 */
package com.lanrelor.rubik.doctor.model;

import org.json.JSONObject;

public class ListItemDoctor {

    public long id;
    public String name;
    public String photo;
    public String position;
    public String especialSkill;

    public ListItemDoctor(JSONObject object) {
        super();
        this.id = object.optLong("id");
        this.name = object.optString("name");
        this.photo = object.optString("photo");
        this.position = object.optString("position");
        this.especialSkill = object.optString("especial_skill");
    }
}
