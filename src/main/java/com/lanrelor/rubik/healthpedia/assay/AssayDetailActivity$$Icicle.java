/*
 * Writes AssayDetailActivity's className and classId into a Bundle and reads them back, using keys
 * prefixed with BASE_KEY so they do not clash with other entries.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;

final class AssayDetailActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.assay.AssayDetailActivity$$Icicle.";

    private AssayDetailActivity$$Icicle() {
    }

    public static void saveInstanceState(AssayDetailActivity target, Bundle outState) {
        outState.putString(BASE_KEY + "name", target.className);
        outState.putLong(BASE_KEY + "id", target.classId);
    }

    public static void restoreInstanceState(AssayDetailActivity target, Bundle savedInstanceState) {
        // A null bundle leaves both fields unchanged; a missing key yields null or 0L.
        if (savedInstanceState == null) {
            return;
        }
        target.className = savedInstanceState.getString(BASE_KEY + "name");
        target.classId = savedInstanceState.getLong(BASE_KEY + "id");
    }
}
