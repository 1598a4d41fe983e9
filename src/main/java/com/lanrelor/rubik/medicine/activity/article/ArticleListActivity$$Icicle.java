/*
 * Saves ArticleListActivity's category name and id into a Bundle under BASE_KEY-prefixed keys and
 * restores them; a null Bundle leaves both fields untouched.
 */
package com.lanrelor.rubik.medicine.activity.article;

import android.os.Bundle;

final class ArticleListActivity$$Icicle {

  private ArticleListActivity$$Icicle() {
  }

  private static final String BASE_KEY =
      "com.lanrelor.rubik.medicine.activity.article.ArticleListActivity$$Icicle.";

  public static void saveInstanceState(ArticleListActivity target, Bundle state) {
    state.putString(BASE_KEY + "name", target.className);
    state.putInt(BASE_KEY + "id", target.classId);
  }

  public static void restoreInstanceState(ArticleListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.className = (java.lang.String) state.getString(BASE_KEY + "name");
    // A missing key gives 0 from getInt and null from getString, so an incomplete Bundle yields
    // classId 0 and no name.
    target.classId = (java.lang.Integer) state.getInt(BASE_KEY + "id");
  }
}
