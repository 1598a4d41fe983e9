/*
 * Saves and restores DiseaseSearchFragment's keyword in a Bundle under a key prefixed with this
 * class's full name. A null Bundle leaves keyword unchanged.
 */
package com.lanrelor.rubik.disease.activity.search;

import android.os.Bundle;

final class DiseaseSearchFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.search.DiseaseSearchFragment$$Icicle.";

  private DiseaseSearchFragment$$Icicle() {
  }

  public static void saveInstanceState(DiseaseSearchFragment target, Bundle state) {
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(DiseaseSearchFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
