/*
 * Vaccine list item that reads id, name and date from JSON with opt getters, so absent keys yield
 * defaults. date is kept as the raw string, and getKey returns the name.
 */
package com.lanrelor.rubik.healthpedia.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

public class ListItemVaccineModel implements FactoryAdapter$AdapterSingleKeyListener {

    public long id;
    public String name;
    public String date;

    public ListItemVaccineModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        date = json.optString("date");
    }

    @Override
    public final String getKey() {
        return name;
    }
}
