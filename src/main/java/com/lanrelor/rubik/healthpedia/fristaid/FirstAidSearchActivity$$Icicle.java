/*
 * Saves and restores FirstAidSearchActivity's keyword in a Bundle under a BASE_KEY-prefixed key,
 * so the search term survives recreation. Restore leaves the field untouched when the bundle is
 * null, and a missing key reads back as null.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

final class FirstAidSearchActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.healthpedia.fristaid.FirstAidSearchActivity$$Icicle.";

  private FirstAidSearchActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.fristaid.FirstAidSearchActivity target, android.os.Bundle state) {
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.fristaid.FirstAidSearchActivity target, android.os.Bundle state) {
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
