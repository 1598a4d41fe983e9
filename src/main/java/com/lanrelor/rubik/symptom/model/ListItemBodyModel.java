/*
 * Builds a list entry from a JSON object's "id" and "name" fields, and exposes the name as the key
 * the single-label rows show.
 */
package com.lanrelor.rubik.symptom.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

public class ListItemBodyModel implements FactoryAdapter$AdapterSingleKeyListener {
    public long id;
    public String name;

    public ListItemBodyModel(JSONObject jsonObject) {
        // optLong and optString return default values rather than throwing when a field is
        // missing.
        this.id = jsonObject.optLong("id");
        this.name = jsonObject.optString("name");
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
