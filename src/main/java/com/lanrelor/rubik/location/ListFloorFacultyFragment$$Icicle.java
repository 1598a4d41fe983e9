/*
 * Copies the fragment's query type, search key and floor id into a Bundle and back, using keys
 * built from the class-name prefix plus a short suffix, so the query survives recreation.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

final class ListFloorFacultyFragment$$Icicle {

    private ListFloorFacultyFragment$$Icicle() {
    }

    private static final String BASE_KEY = "com.lanrelor.rubik.location.ListFloorFacultyFragment$$Icicle.";

    public static void saveInstanceState(ListFloorFacultyFragment target, Bundle state) {
        state.putInt(BASE_KEY + "type", target.queryType);
        state.putString(BASE_KEY + "key", target.queryKey);
        state.putLong(BASE_KEY + "id", target.floorId);
    }

    public static void restoreInstanceState(ListFloorFacultyFragment target, Bundle state) {
        // A null bundle means nothing was saved, so the fields keep their current values.
        if (state == null) {
            return;
        }
        // Missing keys come back as Bundle defaults: 0 for type and id, null for the key.
        target.queryType = state.getInt(BASE_KEY + "type");
        target.queryKey = state.getString(BASE_KEY + "key");
        target.floorId = state.getLong(BASE_KEY + "id");
    }
}
