/*
 * Parser used by ArticleMultiListFragment when classId is 10 or more. It turns each element of the
 * response's list array into a ListItemActicleModel.
 */
package com.lanrelor.rubik.article;

import zj.health.patient.model.ListItemActicleModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.ui.RequestPagerBuilder$RequestPagerParse;
import zj.health.patient.utils.ParseUtil;

class ArticleMultiListFragment$1 implements RequestPagerBuilder$RequestPagerParse {
    final ArticleMultiListFragment fragment;

    ArticleMultiListFragment$1(ArticleMultiListFragment articleMultiListFragment) {
        fragment = articleMultiListFragment;
    }

    @Override
    public final ArrayList parse(JSONObject json) {
        JSONArray array = json.optJSONArray("list");
        // optJSONArray returns null when list is missing or not an array, and that null is handed
        // to ParseUtil as is.
        return ParseUtil.parseList(null, array, ListItemActicleModel.class);
    }
}
