/*
 * Copies FloorListActivity's facultyId, type and keyword into a Bundle and back, each under
 * BASE_KEY plus a short suffix. Restoring from a null Bundle leaves all three fields unchanged.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

final class FloorListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.location.FloorListActivity$$Icicle.";

  private FloorListActivity$$Icicle() {
  }

  public static void saveInstanceState(FloorListActivity target, Bundle state) {
    state.putInt(BASE_KEY + "id", target.facultyId);
    state.putInt(BASE_KEY + "type", target.type);
    // Saving and restoring must use the same suffix, or the restored value comes back null.
    state.putString(BASE_KEY + "keywrod", target.keyword);
  }

  public static void restoreInstanceState(FloorListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.facultyId = state.getInt(BASE_KEY + "id");
    target.type = state.getInt(BASE_KEY + "type");
    target.keyword = state.getString(BASE_KEY + "keywrod");
  }
}
