/*
 * Holds one article's display fields, copied from a JSON object when the model is built.
 */
package com.lanrelor.rubik.medicine.model;

import org.json.JSONObject;

public class ArticleDetailModel {

    public String title;
    public String date;
    public String content;
    public String bigPhoto;
    public String source;
    public String sourceUrl;

    /**
     * data must be non-null; optString turns a missing key into an empty string rather than
     * throwing.
     */
    public ArticleDetailModel(JSONObject data) {
        this.title = data.optString("title");
        this.date = data.optString("date");
        this.content = data.optString("content");
        this.bigPhoto = data.optString("big_photo");
        this.source = data.optString("source");
        this.sourceUrl = data.optString("source_url");
    }
}
