/*
 * Saves and restores a PossiableDiseaseFragment's symptom id and question option id strings in a
 * Bundle under class-prefixed keys.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class PossiableDiseaseFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.symptom.PossiableDiseaseFragment$$Icicle.";

  private PossiableDiseaseFragment$$Icicle() {
  }

  public static void saveInstanceState(PossiableDiseaseFragment target, Bundle state) {
    // The state bundle must be non-null here; only restore checks for null.
    state.putString(BASE_KEY + "symptomIds", target.symptomIds);
    state.putString(BASE_KEY + "questionOptionIds", target.questionOptionIds);
  }

  public static void restoreInstanceState(PossiableDiseaseFragment target, Bundle state) {
    // With a null bundle, returns before touching the fragment.
    if (state == null) {
      return;
    }
    // Missing keys restore as null.
    target.symptomIds = state.getString(BASE_KEY + "symptomIds");
    target.questionOptionIds = state.getString(BASE_KEY + "questionOptionIds");
  }
}
