package com.lanrelor.rubik.healthpedia;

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

/** What the healthpedia screens show, read the way the user sees it: titles, list rows, texts. */
final class Screens {

    private Screens() {
    }

    static String title(Activity activity) {
        return text(activity, R.id.header_title);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    /** The list of an item-list fragment in the activity. */
    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    /** The texts of each row the list shows (rows built by its adapter, footers left out). */
    static List<String> rows(ListView list) {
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
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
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

    /** Clicks the row whose text is the one given. */
    static void click(ListView list, String row) {
        List<String> rows = rows(list);
        int position = rows.indexOf(row);
        assertTrue(row + " not in " + rows, position >= 0);
        View view = list.getAdapter().getView(position, null, list);
        list.performItemClick(view, position, list.getAdapter().getItemId(position));
    }

    /** The next activity the app started, which must be of the type given. */
    static Intent next(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
