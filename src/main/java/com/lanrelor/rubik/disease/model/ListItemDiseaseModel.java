/*
 * Builds a disease list item from JSON. The name is also the adapter key and is overridden by
 * "class_name" when that key is present. The other optional fields stay null when their keys are
 * absent.
 */
package com.lanrelor.rubik.disease.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter$AdapterSingleKeyListener;

/**
 * 疾病列表 ListItemDiseaseModel
 */
public class ListItemDiseaseModel implements FactoryAdapter$AdapterSingleKeyListener {

    public long diseaseId;
    public String diseaseName;
    /**
     * Stays null unless the JSON has "key"; getKey does not return it, it returns diseaseName.
     */
    public String key;
    public String classPath;
    public String hurryFlag;

    public ListItemDiseaseModel(JSONObject json) {
        diseaseId = json.optLong("id");
        diseaseName = json.optString("name");

        if (json.has("key")) {
            key = json.optString("key");
        }

        // Runs after "name" is read, so "class_name" wins when both exist.
        if (json.has("class_name")) {
            diseaseName = json.optString("class_name");
        }
        if (json.has("class_path")) {
            classPath = json.optString("class_path");
        }

        if (json.has("is_hurry")) {
            hurryFlag = json.optString("is_hurry");
        }
    }

    @Override
    public final String getKey() {
        return diseaseName;
    }
}
