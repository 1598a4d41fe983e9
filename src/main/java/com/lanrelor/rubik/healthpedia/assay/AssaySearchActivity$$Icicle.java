/*
 * Keeps AssaySearchActivity's keyword across recreation by writing it to a Bundle and reading it
 * back under the same BASE_KEY-prefixed key.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;

final class AssaySearchActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.assay.AssaySearchActivity$$Icicle.";

    private AssaySearchActivity$$Icicle() {
    }

    public static void saveInstanceState(AssaySearchActivity target, Bundle outState) {
        // Save and restore must use the identical key string, or the keyword comes back null.
        outState.putString(BASE_KEY + "keywrod", target.keyword);
    }

    public static void restoreInstanceState(AssaySearchActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        target.keyword = savedInstanceState.getString(BASE_KEY + "keywrod");
    }
}
