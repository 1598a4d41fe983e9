package com.lanrelor.rubik.symptom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lanrelor.rubik.henanrmyy.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stub.api.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the symptom, report and more screens show, read as the user sees it, and the clicks on them. */
public final class Screen {

    private Screen() {
    }

    public static String title(Activity activity) {
        return text(activity.findViewById(R.id.header_title));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The rows a list shows (each built by the list's own adapter; footers left out), as their visible texts. */
    public static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list == null ? null : (ListAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) {
                rows.add(texts(adapter.getView(i, null, (ViewGroup) list)));
            }
        }
        return rows;
    }

    /** The visible texts of a view and its children, joined by a space. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    text.append(text.length() == 0 ? "" : " ").append(child);
                }
            }
        }
        return text.toString();
    }

    /** Clicks the row that shows the text given. */
    public static void click(AdapterView<?> list, String row) {
        List<String> rows = rows(list);
        int position = rows.indexOf(row);
        assertTrue(row + " not in " + rows, position >= 0);
        list.performItemClick(((ListAdapter) list.getAdapter()).getView(position, null, (ViewGroup) list), position, position);
    }

    /** The next activity the app started, which must be of the type given. */
    public static Intent next(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The params of the last request the stand-in received for the API code given. */
    public static JSONObject lastParams(ApiServer server, String code) throws Exception {
        for (int i = server.received.length() - 1; i >= 0; i--) {
            JSONObject request = server.received.getJSONObject(i);
            if (code.equals(request.optString("api_name"))) {
                return request.getJSONObject("params");
            }
        }
        throw new AssertionError("no " + code + " request");
    }
}
