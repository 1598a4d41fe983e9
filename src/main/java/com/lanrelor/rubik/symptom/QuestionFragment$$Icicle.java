/*
 * Saves and restores a QuestionFragment's question parcelable and count through a Bundle under
 * class-prefixed keys.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class QuestionFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.symptom.QuestionFragment$$Icicle.";

  private QuestionFragment$$Icicle() {
  }

  public static void saveInstanceState(QuestionFragment target, Bundle state) {
    state.putParcelable(BASE_KEY + "question", target.question);
    state.putInt(BASE_KEY + "count", target.count);
  }

  public static void restoreInstanceState(QuestionFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // Missing keys restore question as null and count as 0; getParcelable returns the type
    // inferred from the field.
    target.question = state.getParcelable(BASE_KEY + "question");
    target.count = state.getInt(BASE_KEY + "count");
  }
}
