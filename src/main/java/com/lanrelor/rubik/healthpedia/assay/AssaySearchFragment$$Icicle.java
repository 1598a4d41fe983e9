/*
 * Writes the search fragment's keyword into a Bundle and reads it back under the same key,
 * prefixed with this class's full name so it stays apart from other entries.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;

final class AssaySearchFragment$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.rubik.healthpedia.assay.AssaySearchFragment$$Icicle.";

  private AssaySearchFragment$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.rubik.healthpedia.assay.AssaySearchFragment target, Bundle state) {
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(com.lanrelor.rubik.healthpedia.assay.AssaySearchFragment target, Bundle state) {
    // A null Bundle leaves keyword unchanged.
    if (state == null) {
      return;
    }
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
