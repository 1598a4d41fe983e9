/*
 * Builds a department list item from JSON, and prefers "class_name" over "name" for both the shown
 * name and the adapter key.
 */
package com.lanrelor.rubik.disease.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

/**
 * 科室Model ListItemDepartModel
 */
public class ListItemDepartModel implements FactoryAdapter$AdapterSingleKeyListener {
    public long departId;
    public String departName;

    public ListItemDepartModel(JSONObject json) {
        departId = json.optLong("id");
        departName = json.optString("name");
        // When "class_name" is present it replaces the name read just above. For example
        // {"id":3,"name":"A","class_name":"B"} gives departId 3 and departName "B".
        if (json.has("class_name")) {
            departName = json.optString("class_name");
        }
    }

    @Override
    public final String getKey() {
        return departName;
    }
}
