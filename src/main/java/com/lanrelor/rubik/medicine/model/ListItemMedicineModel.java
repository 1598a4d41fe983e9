/*
 * List row for one medicine read from a JSON object and keyed by its name for the factory adapter.
 */
package com.lanrelor.rubik.medicine.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

public class ListItemMedicineModel implements FactoryAdapter$AdapterSingleKeyListener {
    public long       id;
    public long       relationId;
    public String name;       // 名字

    /**
     * A missing id or relation_id becomes 0, and a missing name becomes an empty string.
     */
    public ListItemMedicineModel(JSONObject data) {
        this.id = data.optLong("id");
        this.relationId = data.optLong("relation_id");
        this.name = data.optString("name");
    }

    /**
     * Two entries with the same name give the same key.
     */
    @Override
    public final String getKey() {
        return name;
    }
}
