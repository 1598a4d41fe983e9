package com.lanrelor.rubik.symptom;

import android.os.Bundle;

// In the form Icicle generates (annotation processing is off): keeps the @Icicle fields
final class BodyFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.symptom.BodyFragment$$Icicle.";

  private BodyFragment$$Icicle() {
  }

  public static void saveInstanceState(BodyFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(BodyFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
  }
}
