package com.lanrelor.rubik.disease;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lanrelor.rubik.henanrmyy.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stub.api.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the disease and doctor screens show, read as the user sees it, and the clicks on them. */
public final class Views {

    private Views() {
    }

    public static String title(Activity activity) {
        return text(activity, R.id.header_title);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of the item-list fragment in the activity. */
    public static AdapterView<?> fragmentList(Activity activity) {
        return (AdapterView<?>) activity.findViewById(android.R.id.list);
    }

    /** The rows the list shows (each built by the list's own adapter; footers left out). */
    public static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list == null ? null : (ListAdapter) list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** The visible texts of a view and its children, joined by a space. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = texts(group.getChildAt(i));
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
        int position = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(row)) {
                position = i;
                break;
            }
        }
        assertTrue(row + " not in " + rows, position >= 0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Types into the search box and presses its search button. */
    public static void search(Activity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(keyword);
        activity.findViewById(R.id.search_button).performClick();
    }

    /** The activity that the one given started last. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** The params of the last request the stand-in received with this API code. */
    public static JSONObject lastParams(ApiServer server, String apiName) throws Exception {
        for (int i = server.received.length() - 1; i >= 0; i--) {
            JSONObject request = server.received.getJSONObject(i);
            if (apiName.equals(request.optString("api_name"))) {
                return request.getJSONObject("params");
            }
        }
        throw new AssertionError(apiName + " not received");
    }
}
