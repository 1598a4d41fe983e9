/*
 * Copies DepartClassFragment's type and id into a Bundle and back, so the fragment keeps its list
 * level and parent id across recreation.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.os.Bundle;

@SuppressWarnings("ALL")
final class DepartClassFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.disease.activity.bydepart.DepartClassFragment$$Icicle.";

  private DepartClassFragment$$Icicle() {
  }

  public static void saveInstanceState(DepartClassFragment target, Bundle state) {
    // Every key carries this class's full-name prefix, so it cannot clash with other entries in
    // the same bundle.
    state.putInt(BASE_KEY + "type", target.type);
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(DepartClassFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.id = state.getLong(BASE_KEY + "id");
  }
}
