/*
 * Copies the activity's result string into and out of a saved-state Bundle under a key prefixed
 * with this class's full name. Restoring from a null bundle changes nothing.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.os.Bundle;

final class ToolResultActivity$$Icicle {

  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.tools.ToolResultActivity$$Icicle.";

  private ToolResultActivity$$Icicle() {  }

  public static void saveInstanceState(ToolResultActivity target, Bundle state) {
    state.putString(BASE_KEY + "result", target.result);
  }

  public static void restoreInstanceState(ToolResultActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.result = state.getString(BASE_KEY + "result");
  }


}
