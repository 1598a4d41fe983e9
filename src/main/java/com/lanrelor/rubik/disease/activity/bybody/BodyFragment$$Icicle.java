/*
 * Saves BodyFragment's type field into a Bundle and reads it back, under a key prefixed with this
 * class's full name so it stays apart from keys other classes put in the same Bundle.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.os.Bundle;

// Generated code from Icicle. Do not modify!
final class BodyFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.bybody.BodyFragment$$Icicle.";

  private BodyFragment$$Icicle() {
  }

  public static void saveInstanceState(BodyFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(BodyFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // A Bundle without this key yields 0.
    target.type = state.getInt(BASE_KEY + "type");
  }
}
