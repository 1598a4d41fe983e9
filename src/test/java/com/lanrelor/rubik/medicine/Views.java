package com.lanrelor.rubik.medicine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.henanrmyy.R;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the medicine and article screens show, read as the user sees it, and the clicks on them. */
public final class Views {

    private Views() {
    }

    public static String title(Activity activity) {
        return text(activity, R.id.header_title);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of the item-list fragment shown in the activity. */
    public static ListView fragmentList(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    /** The texts of each row of the list (rows built by its adapter; footers left out). */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list == null ? null : list.getAdapter();
        if (adapter == null) {
            return rows;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) {
                rows.add(texts(adapter.getView(i, null, list)));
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
    public static void click(ListView list, String row) {
        List<String> rows = rows(list);
        int position = rows.indexOf(row);
        assertTrue(row + " not in " + rows, position >= 0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The screen the activity started next, checked to be of the type given. */
    public static Intent next(Activity activity, Class<? extends Activity> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
