/*
 * Reads a list entry from JSON. Its shown key is "class_name" when that field is present and
 * "name" otherwise, while "key", "class_path" and "is_hurry" are copied only when they exist.
 */
package com.lanrelor.rubik.symptom.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

public class ListItemDiseaseModel implements FactoryAdapter$AdapterSingleKeyListener {
    public String className;
    public String classPath;
    public long id;
    public String isHurry;
    public String key;

    public ListItemDiseaseModel(JSONObject jsonObject) {
        this.id = jsonObject.optLong("id");
        this.className = jsonObject.optString("name");
        // key, classPath and isHurry stay null whenever their JSON field is absent, so callers
        // must expect null for them.
        if (jsonObject.has("key")) {
            this.key = jsonObject.optString("key");
        }
        // "class_name", when present, replaces the plain name
        if (jsonObject.has("class_name")) {
            this.className = jsonObject.optString("class_name");
        }
        if (jsonObject.has("class_path")) {
            this.classPath = jsonObject.optString("class_path");
        }
        if (jsonObject.has("is_hurry")) {
            this.isHurry = jsonObject.optString("is_hurry");
        }
    }

    @Override
    public final String getKey() {
        // For example, {"name":"A","class_name":"B"} gives "B", and {"name":"A"} alone gives "A".
        return this.className;
    }
}
