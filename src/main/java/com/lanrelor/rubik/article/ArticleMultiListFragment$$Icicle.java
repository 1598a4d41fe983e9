/*
 * Saves and restores ArticleMultiListFragment's classId as an int. A null bundle leaves the field
 * untouched, and Bundle.getInt yields 0 when the key is absent.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;

final class ArticleMultiListFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.article.ArticleMultiListFragment$$Icicle.";

  private ArticleMultiListFragment$$Icicle() {
  }

  public static void saveInstanceState(ArticleMultiListFragment target, Bundle outState) {
    outState.putInt(BASE_KEY + "id", target.classId);
  }

  public static void restoreInstanceState(ArticleMultiListFragment target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.classId = savedInstanceState.getInt(BASE_KEY + "id");
  }
}
