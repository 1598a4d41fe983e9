/*
 * Saves AssayListFragment's id and type into a Bundle under keys prefixed with BASE_KEY, and
 * copies them back into the fragment on restore.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;

final class AssayListFragment$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.assay.AssayListFragment$$Icicle.";

    private AssayListFragment$$Icicle() {
    }

    public static void saveInstanceState(AssayListFragment target, Bundle outState) {
        outState.putLong(BASE_KEY + "id", target.id);
        outState.putInt(BASE_KEY + "type", target.type);
    }

    public static void restoreInstanceState(AssayListFragment target, Bundle savedInstanceState) {
        // With no saved bundle the fields keep their current values.
        if (savedInstanceState == null) {
            return;
        }
        target.id = savedInstanceState.getLong(BASE_KEY + "id");
        target.type = savedInstanceState.getInt(BASE_KEY + "type");
    }
}
