/*
 * Writes ArticleDetailActivity's listItem into a Bundle and reads it back. The key is BASE_KEY
 * plus "model", so the entry cannot clash with keys that other classes put in the same Bundle.
 */
package com.lanrelor.rubik.medicine.activity.article;

import android.os.Bundle;

import zj.health.patient.model.ListItemActicleModel;

final class ArticleDetailActivity$$Icicle {

  private ArticleDetailActivity$$Icicle() {
  }

  private static final String BASE_KEY =
      "com.lanrelor.rubik.medicine.activity.article.ArticleDetailActivity$$Icicle.";

  public static void saveInstanceState(ArticleDetailActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.listItem);
  }

  public static void restoreInstanceState(ArticleDetailActivity target, Bundle state) {
    // A null Bundle means nothing was saved, so listItem is left as it was.
    if (state == null) {
      return;
    }
    target.listItem =
        (ListItemActicleModel) state.getParcelable(BASE_KEY
            + "model");
  }
}
