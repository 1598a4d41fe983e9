/*
 * Saves and restores DetailFragment's type and id fields in a Bundle. The keys are prefixed with
 * this class's full name so they do not collide with other entries in the same Bundle.
 */
package com.lanrelor.rubik.healthpedia;

import android.os.Bundle;

/** Generated class from Icepick. Do not modify! */
final class DetailFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.DetailFragment$$Icicle.";

  private DetailFragment$$Icicle() {
  }

  public static void saveInstanceState(DetailFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(DetailFragment target, Bundle state) {
    // With no saved state the target's fields keep their current values.
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.id = state.getLong(BASE_KEY + "id");
  }
}
