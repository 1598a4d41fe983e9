/*
 * Saves and restores DiseaseSearchActivity's keyword in a Bundle under a class-prefixed key. The
 * same key string is used for writing and reading, and a null Bundle leaves keyword unchanged.
 */
package com.lanrelor.rubik.disease.activity.search;

import android.os.Bundle;

final class DiseaseSearchActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.search.DiseaseSearchActivity$$Icicle.";

  private DiseaseSearchActivity$$Icicle() {
  }

  public static void saveInstanceState(DiseaseSearchActivity target, Bundle state) {
    state.putString(BASE_KEY + "keywrod", target.keyword);
  }

  public static void restoreInstanceState(DiseaseSearchActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keywrod");
  }
}
