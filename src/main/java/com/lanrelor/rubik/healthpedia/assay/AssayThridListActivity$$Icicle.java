/*
 * Writes the third-level list activity's class id and name into a Bundle and reads them back, each
 * under a key prefixed with this class's full name.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;

final class AssayThridListActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.healthpedia.assay.AssayThridListActivity$$Icicle.";

  private AssayThridListActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.assay.AssayThridListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
    state.putString(BASE_KEY + "class_name", target.className);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.assay.AssayThridListActivity target, Bundle state) {
    // A null Bundle leaves both fields unchanged; otherwise a missing id reads as 0.
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "class_id");
    target.className = state.getString(BASE_KEY + "class_name");
  }
}
