package com.lanrelor.rubik.article;

import android.os.Bundle;

import zj.health.patient.model.ListItemActicleModel;

final class WeekArticleDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.article.WeekArticleDetailActivity$$Icicle.";

  private WeekArticleDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(final WeekArticleDetailActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(final WeekArticleDetailActivity target, final Bundle state) {
    if (state != null) {
      target.model = (zj.health.patient.model.ListItemActicleModel) state.getParcelable(BASE_KEY + "model");
    }
  }
}
