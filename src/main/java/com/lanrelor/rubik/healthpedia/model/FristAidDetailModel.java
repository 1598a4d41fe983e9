/*
 * Adds an entry's content, read with optString, to the id and name that the parent constructor
 * reads.
 */
package com.lanrelor.rubik.healthpedia.model;

import org.json.JSONObject;

public class FristAidDetailModel extends ListItemFristAid {

    public String content;

    public FristAidDetailModel(JSONObject object) {
        super(object);
        content = object.optString("content");
    }
}
