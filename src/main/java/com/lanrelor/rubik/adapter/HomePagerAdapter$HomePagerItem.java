/*
 * Holds the data for one pager slide. That is an image, given as a drawable resource or a URL,
 * plus a title, an article URL and two type strings, set by hand or read from JSON.
 */
package com.lanrelor.rubik.adapter;

import java.io.Serializable;

import org.json.JSONObject;

public class HomePagerAdapter$HomePagerItem implements Serializable {
    /**
     * The JSON constructor never sets this; the adapter shows it only when imageUrl is empty.
     */
    public int imageResource;
    public String imageUrl;
    public String title;
    public String articleUrl;
    public String linkType;
    public String modelType;

    public HomePagerAdapter$HomePagerItem() {
    }

    public HomePagerAdapter$HomePagerItem(JSONObject json) {
        imageUrl = json.optString("imgurl");
        title = json.optString("title");
        articleUrl = json.optString("article_url");
        linkType = json.optString("link_type");
        modelType = json.optString("model_type");
    }
}
