/*
 * Writes FirstAidSearchFragment's keyword to a Bundle under a BASE_KEY-prefixed key and reads it
 * back. A null bundle skips restoring, and a missing key yields null.
 */
package com.lanrelor.rubik.healthpedia.fristaid;

final class FirstAidSearchFragment$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.healthpedia.fristaid.FirstAidSearchFragment$$Icicle.";

  private FirstAidSearchFragment$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.fristaid.FirstAidSearchFragment target, android.os.Bundle state) {
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.fristaid.FirstAidSearchFragment target, android.os.Bundle state) {
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
