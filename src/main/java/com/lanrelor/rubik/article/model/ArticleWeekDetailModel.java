/*
 * Adds a list of related articles to an article detail. The list is parsed as ListItemActicleModel
 * objects from a JSON array separate from the detail object.
 */
package com.lanrelor.rubik.article.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.utils.ParseUtil;

public class ArticleWeekDetailModel extends ArticleDetailModel {

    public ArrayList articles;

    public ArticleWeekDetailModel(JSONObject data, JSONArray array) {
        super(data);
        articles = ParseUtil.parseList(articles, array, ListItemActicleModel.class);
    }
}
