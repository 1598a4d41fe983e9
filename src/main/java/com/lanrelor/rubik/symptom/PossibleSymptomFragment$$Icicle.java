package com.lanrelor.rubik.symptom;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class PossibleSymptomFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.symptom.PossibleSymptomFragment$$Icicle.";

  private PossibleSymptomFragment$$Icicle() {
  }

  public static void saveInstanceState(PossibleSymptomFragment target, Bundle state) {
    state.putLong(BASE_KEY + "classId", target.classId);
  }

  public static void restoreInstanceState(PossibleSymptomFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "classId");
  }
}
