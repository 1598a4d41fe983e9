/*
 * Builds an assay list item from JSON with optLong and optString, so missing keys give default
 * values instead of exceptions; getKey returns the name, not the id.
 */
package com.lanrelor.rubik.healthpedia.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

public class ListItemAssayModel implements FactoryAdapter$AdapterSingleKeyListener {

    public long id;
    public String name;

    public ListItemAssayModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
    }

    @Override
    public final String getKey() {
        return name;
    }
}
