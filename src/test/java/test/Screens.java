package test;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanrelor.rubik.henanrmyy.R;
import com.pelvofen.widget.LetterListView;
import com.pelvofen.widget.date.WheelDatePicker;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stub.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screens show, read as the user sees it, the user's input on them, and what they started or sent. */
public final class Screens {

    private Screens() {
    }

    /** The text of the screen's header. */
    public static String title(Activity activity) {
        return text(activity, R.id.header_title);
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The visible texts of a view and its children, each trimmed, joined by a space. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return text(view).trim();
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

    /** The list of the screen's item-list fragment (null until the fragment is added). */
    public static ListView list(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    /** The rows the list shows, each built by the list's own adapter (header and footer views left out). */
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

    /** Waits until the list of the screen shows the rows given, and returns it. */
    public static ListView awaitRows(Activity activity, String... rows) throws Exception {
        final ListView list = list(activity);
        AppTestCase.await(() -> rows(list).equals(Arrays.asList(rows)));
        return list;
    }

    /** The rows of an A–Z list, each as "header row": the header of its letter group, then the row. */
    public static List<String> stickyRows(StickyListHeadersListView list) {
        List<String> rows = new ArrayList<String>();
        StickyListHeadersAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(texts(adapter.getHeaderView(i, null, list)) + " " + texts(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** Touches the letter given on the screen's A–Z bar (laid out 520 px high, 20 px a letter). */
    public static void touchLetter(Activity activity, String letter) {
        View bar = activity.findViewById(R.id.letterlistview);
        bar.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 30, 520);
        float y = (Arrays.asList(LetterListView.LETTERS).indexOf(letter) + 0.5f) * 20;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 15, y, 0));
    }

    /** The first row the A–Z list shows when laid out 100 px high. */
    public static int firstShown(StickyListHeadersListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        return list.getFirstVisiblePosition();
    }

    /** Clicks the row that shows the text given, else the first row that contains it. */
    public static void click(AdapterView<?> list, String row) {
        List<String> rows = rows(list);
        int index = rows.indexOf(row);
        for (int i = 0; index < 0 && i < rows.size(); i++) {
            index = rows.get(i).contains(row) ? i : -1;
        }
        assertTrue(row + " not in " + rows, index >= 0);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        int position = index + (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getHeadersCount() : 0);
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /** Types the text into the edit box given. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Turns the wheels of the screen's date picker to the date given. */
    public static void pick(Activity activity, Calendar date) {
        WheelDatePicker picker = (WheelDatePicker) activity.findViewById(R.id.vaccine_wheel_date_picker);
        ((NumberPicker) picker.getChildAt(0)).setValue(date.get(Calendar.YEAR));
        ((NumberPicker) picker.getChildAt(1)).setValue(date.get(Calendar.MONTH) + 1);
        ((NumberPicker) picker.getChildAt(2)).setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    /** Types into the search box and presses its search button. */
    public static void search(Activity activity, String keyword) {
        type(activity, R.id.search_edit, keyword);
        activity.findViewById(R.id.search_button).performClick();
    }

    /** The activity that the one given started next. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** The activity that the one given started next, which must be of the type given. */
    public static Intent next(Activity activity, Class<?> type) {
        Intent intent = started(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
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
