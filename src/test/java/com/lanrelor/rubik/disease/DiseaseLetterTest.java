package com.lanrelor.rubik.disease;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.disease.activity.byletter.DiseaseLetterActivity;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseLetterAdapter;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.henanrmyy.R;
import com.pelvofen.widget.LetterListView;

import org.junit.Test;

import java.util.Arrays;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import test.AppTestCase;
import zj.health.patient.model.Disease;

import static com.lanrelor.rubik.disease.Views.started;
import static com.lanrelor.rubik.disease.Views.texts;
import static com.lanrelor.rubik.disease.Views.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The A–Z list of the shipped health.db: sticky letter headers, the letter bar, the filter box, the detail. */
public class DiseaseLetterTest extends AppTestCase {

    @Test
    public void listsTheShippedDiseasesUnderLetterHeadersJumpsFiltersAndOpensDetail() throws Exception {
        // reached from the health category's row 0 when the app is set to force the update (offline data)
        AppConfig.forceUpdate = true;
        HealthCategoryActivity category = start(HealthCategoryActivity.class);
        ((ListView) category.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        AppConfig.forceUpdate = false;
        Intent letters = started(category);
        assertEquals(DiseaseLetterActivity.class.getName(), letters.getComponent().getClassName());

        final DiseaseLetterActivity activity = start(DiseaseLetterActivity.class, letters);
        final StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.list_view);
        assertEquals("疾病大全", title(activity));
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        DiseaseLetterAdapter adapter = (DiseaseLetterAdapter) list.getAdapter();

        // rows in letter order, each under the header of its first letter
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            Disease disease = (Disease) adapter.getItem(i);
            assertEquals(disease.diseaseName, texts(adapter.getView(i, null, list.getWrappedList())));
            assertEquals(disease.firstLetter, texts(adapter.getHeaderView(i, null, list.getWrappedList())));
            if (i > 0) {
                assertTrue(((Disease) adapter.getItem(i - 1)).letter.compareTo(disease.letter) <= 0);
            }
        }

        // touching a letter of the bar jumps to the first row of that letter (the list shown 100 px high)
        Object[] sections = adapter.getSections();
        final Character letter = (Character) sections[sections.length / 2];
        final int target = adapter.getPositionForSection(sections.length / 2);
        assertEquals(letter, (Character) ((Disease) adapter.getItem(target)).letter.charAt(0));
        LetterListView bar = (LetterListView) activity.findViewById(R.id.letterlistview);
        bar.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 30, 520);
        int index = Arrays.asList(LetterListView.LETTERS).indexOf(String.valueOf(letter).toUpperCase());
        layout(list, 100);
        assertTrue(target > list.getLastVisiblePosition());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 15, (index + 0.5f) * 20, 0));
        await(() -> {
            layout(list, 100);
            return list.getFirstVisiblePosition() <= target && target <= list.getLastVisiblePosition();
        });

        // the box filters by name
        final Disease first = (Disease) adapter.getItem(0);
        ((EditText) activity.findViewById(R.id.search_edit)).setText(first.diseaseName);
        await(() -> adapter.getCount() >= 1 && adapter.getCount() < count);
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(((Disease) adapter.getItem(i)).diseaseName.contains(first.diseaseName));
        }
        ((EditText) activity.findViewById(R.id.search_edit)).setText("");
        await(() -> adapter.getCount() == count);

        // a row opens the disease's detail
        list.getWrappedList().performItemClick(null, 0, 0);
        Intent detail = started(activity);
        assertEquals(DiseaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.diseaseId, detail.getLongExtra("class_id", 0));
        assertEquals(first.diseaseName, detail.getStringExtra("class_name"));
    }

    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }
}
