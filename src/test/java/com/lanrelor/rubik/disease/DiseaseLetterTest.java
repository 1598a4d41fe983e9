package com.lanrelor.rubik.disease;

import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.disease.activity.byletter.DiseaseLetterActivity;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static test.Screens.firstShown;
import static test.Screens.next;
import static test.Screens.stickyRows;
import static test.Screens.title;
import static test.Screens.touchLetter;
import static test.Screens.type;

/** The A–Z list of the shipped health.db: sticky letter headers, the letter bar, the filter box, the detail. */
public class DiseaseLetterTest extends AppTestCase {

    @Test
    public void listsTheShippedDiseasesUnderLetterHeadersJumpsFiltersAndOpensDetail() throws Exception {
        // reached from the health category's row 0 when the app is set to force the update (offline data)
        AppConfig.forceUpdate = true;
        HealthCategoryActivity category = start(HealthCategoryActivity.class);
        ((ListView) category.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        AppConfig.forceUpdate = false;
        final DiseaseLetterActivity activity = start(DiseaseLetterActivity.class, next(category, DiseaseLetterActivity.class));
        assertEquals("疾病大全", title(activity));
        final StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.list_view);
        await(() -> stickyRows(list).equals(Arrays.asList("B 白内障", "G 感冒", "G 高血压", "J 急性阑尾炎",
                "M 慢性胃炎", "T 糖尿病", "X 小儿肺炎", "Z 痔疮")));

        // K on the letter bar (no disease starts with K) jumps to the next letter present, M: row 4
        touchLetter(activity, "K");
        await(() -> firstShown(list) == 4);

        type(activity, R.id.search_edit, "炎");
        await(() -> stickyRows(list).equals(Arrays.asList("J 急性阑尾炎", "M 慢性胃炎", "X 小儿肺炎")));
        list.getWrappedList().performItemClick(null, 1, 1);
        Intent detail = next(activity, DiseaseDetailActivity.class);
        assertEquals(104L, detail.getLongExtra("class_id", 0));
        assertEquals("慢性胃炎", detail.getStringExtra("class_name"));
    }

    @Test
    public void theShippedDiseasesAreInPlaceOnceTheAppHasStarted() throws Exception {
        // a first start whose background work never runs (the process killed during it)
        ShadowPausedAsyncTask.overrideExecutor(work -> { });
        RuntimeEnvironment.getApplication().getSharedPreferences("app_set", 0).edit().clear().commit();
        RuntimeEnvironment.getApplication().onCreate();
        ShadowPausedAsyncTask.reset();
        DiseaseLetterActivity activity = start(DiseaseLetterActivity.class);
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.list_view);
        await(() -> stickyRows(list).size() == 8);
    }
}
