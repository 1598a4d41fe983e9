/*
 * Holds one article's detail fields read from a JSON object, mapping keys such as big_photo and
 * source_url to fields. optString does not throw on a missing key, but a null data argument causes
 * a NullPointerException.
 */
package com.lanrelor.rubik.article.model;

import org.json.JSONObject;

public class ArticleDetailModel {

    public String content;
    public String title;
    public String date;
    public String bigPhoto;
    public String source;
    public String sourceUrl;

    public ArticleDetailModel(JSONObject data) {
        title = data.optString("title");
        date = data.optString("date");
        content = data.optString("content");
        bigPhoto = data.optString("big_photo");
        source = data.optString("source");
        sourceUrl = data.optString("source_url");
    }
}
