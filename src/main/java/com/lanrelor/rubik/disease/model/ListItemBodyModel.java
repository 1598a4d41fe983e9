/*
 * Builds a body-part list item from a JSON object's "id" and "name", and uses that name as the
 * adapter key.
 */
package com.lanrelor.rubik.disease.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

/**
 * 身体列表 ListItemBodyModel
 */
public class ListItemBodyModel implements FactoryAdapter$AdapterSingleKeyListener {
    public long itemId;
    public String itemName;

    /**
     * The opt getters never throw, so a missing "id" gives 0 and a missing "name" gives an empty
     * string.
     */
    public ListItemBodyModel(JSONObject json) {
        itemId = json.optLong("id");
        itemName = json.optString("name");
    }

    @Override
    public final String getKey() {
        return itemName;
    }
}
