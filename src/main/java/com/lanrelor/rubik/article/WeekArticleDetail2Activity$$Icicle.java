/*
 * Copies the activity's model field into a Bundle and back, storing it as a Parcelable under this
 * class's name prefix plus "model" so each activity class keeps its own key.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;

import zj.health.patient.model.ListItemActicleModel;

final class WeekArticleDetail2Activity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.article.WeekArticleDetail2Activity$$Icicle.";

  private WeekArticleDetail2Activity$$Icicle() {
  }

  public static void saveInstanceState(final WeekArticleDetail2Activity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(final WeekArticleDetail2Activity target, final Bundle state) {
    // A null bundle leaves model as it was.
    if (state != null) {
      target.model = (zj.health.patient.model.ListItemActicleModel) state.getParcelable(BASE_KEY + "model");
    }
  }
}
