/*
 * Builds a department list item from JSON and exposes its name as the key the adapter reads for
 * it.
 */
package com.lanrelor.rubik.doctor.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

public class ListItemDepartModel implements FactoryAdapter$AdapterSingleKeyListener {

    public long id;
    public String name;

    public ListItemDepartModel(JSONObject object) {
        this.id = object.optLong("id");
        this.name = object.optString("name");
        // When a class_name key is present it replaces the name, even if its value is empty.
        if(object.has("class_name")){
            this.name = object.optString("class_name");
        }
    }

    @Override
    public final String getKey() {
        return name;
    }
}
