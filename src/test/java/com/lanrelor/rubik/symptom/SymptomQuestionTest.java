/*
 * Follows the symptom check past the symptom list: the pager of questions loaded by Z010008, the
 * chosen-symptoms screen that holds one model per answered symptom, and the possible diseases
 * loaded by Z010006. Question pages are reached through the fragments list of the pager's adapter,
 * and option rows are found by their joined texts, icon glyph first. The chosen symptoms outlive
 * the chosen screen in AppContext's pending activities: a second symptom added after going back is
 * listed with the first, submitting empties that store, and starting a new check clears it.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import test.AppTestCase;
import zj.health.patient.model.ListItemPossibleSymptomModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static test.Screens.click;
import static test.Screens.lastParams;
import static test.Screens.list;
import static test.Screens.next;
import static test.Screens.rows;
import static test.Screens.text;
import static test.Screens.title;

/** Symptom check, next steps: questions (Z010008), the chosen symptoms, the possible diseases (Z010006). */
public class SymptomQuestionTest extends AppTestCase {

    private static QuestionListActivity questions(long symptomId, String symptom, int count) throws Exception {
        Intent intent = new Intent().putExtra("class_id", symptomId).putExtra("class_name", symptom);
        final QuestionListActivity activity = start(QuestionListActivity.class, intent);
        // The wait ends only when the adapter has the expected page count and the last page has a
        // view, so every page's views exist before a test touches them.
        await(() -> activity.pager.getAdapter() != null && activity.pager.getAdapter().getCount() == count
                && page(activity, count - 1).getView() != null);
        return activity;
    }

    private static QuestionFragment page(QuestionListActivity activity, int position) {
        // The position is the page index in the adapter's fragments list.
        return (QuestionFragment) ((com.lanrelor.rubik.symptom.adapter.QuestionFragmentStateAdapter) activity.pager.getAdapter()).fragments.get(position);
    }

    /** A row's texts as the screen shows them (an empty icon glyph shows nothing). */
    private static String row(String... texts) {
        StringBuilder row = new StringBuilder();
        for (String text : texts) {
            // Empty texts are skipped, so an empty glyph adds no leading space: row("", "x") is
            // "x", while a glyph g gives "g x".
            if (!text.isEmpty()) {
                row.append(row.length() == 0 ? "" : " ").append(text);
            }
        }
        return row.toString();
    }

    private static PossibleListAcvity chosen(Intent intent, String... rows) {
        PossibleListAcvity activity = start(PossibleListAcvity.class, intent);
        // The rows are checked without waiting, so the chosen list must be filled as soon as the
        // screen starts.
        assertEquals(Arrays.asList(rows), rows((AdapterView<?>) activity.findViewById(R.id.list_view)));
        return activity;
    }

    /** Clicks the delete button of the row showing the symptom given. */
    private static void delete(PossibleListAcvity activity, String symptom) {
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        // A row reads as the symptom plus the delete label; indexOf gives -1 when the symptom is
        // not listed.
        int position = rows(list).indexOf(symptom + " " + activity.getString(R.string.symptom_delete));
        // The click goes to a new view from getView rather than to the shown child, so the delete
        // has to act through the adapter's data; callers read the list again afterwards.
        list.getAdapter().getView(position, null, list).findViewById(R.id.list_item_delete).performClick();
    }

    @Test
    public void questionsThenChosenSymptomsThenDiseases() throws Exception {
        PossibleSymptomListActivity symptoms = start(PossibleSymptomListActivity.class,
                new Intent().putExtra("class_id", 1L).putExtra("class_name", "头部"));
        final AdapterView<?> list = list(symptoms);
        await(() -> rows(list).equals(Arrays.asList("头痛", "头晕")));
        click(list, "头痛");
        Intent asked = next(symptoms, QuestionListActivity.class);
        // Choosing a symptom that has questions sends its id, 101 here, to the question pager.
        assertEquals(101L, asked.getLongExtra("class_id", 0));

        QuestionListActivity activity = questions(101L, "头痛", 2);
        QuestionFragment first = page(activity, 0);
        assertEquals("头痛主要在哪个部位？", text(first.questionTitle));
        assertEquals("1/2", text(first.positionText));
        // The back button of the first page is disabled.
        assertFalse(first.lastButton.isEnabled());
        click(first.optionList, row(activity.getString(R.string.ico_check_n), "前额"));
        // The clicked option's glyph changes from unchecked to checked.
        assertEquals(Arrays.asList(row(activity.getString(R.string.ico_check), "前额")), rows(first.optionList).subList(0, 1));
        first.nextButton.performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        QuestionFragment second = page(activity, 1);
        assertEquals("头痛时还伴有哪些表现？", text(second.questionTitle));
        // On the last page the next button reads as submit.
        assertEquals(activity.getString(R.string.submit), text(second.nextButton));
        click(second.optionList, row(activity.getString(R.string.ico_check_n), "恶心呕吐"));
        second.nextButton.performClick();

        Intent result = next(activity, PossibleListAcvity.class);
        ListItemPossibleSymptomModel headache = result.getParcelableExtra("item");
        // The chosen option ids are collected in page order.
        assertEquals(Arrays.asList(10011L, 10022L), headache.idList);
        PossibleListAcvity chosen = chosen(result, "头痛 " + activity.getString(R.string.symptom_delete));
        assertEquals(activity.getString(R.string.symptom_possible_title), title(chosen));

        chosen.findViewById(R.id.header_right_small).performClick();
        Intent more = next(chosen, SymptomCheckActivity.class);
        // The header button returns to the existing check screen with CLEAR_TOP and SINGLE_TOP
        // instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, more.getFlags());
        // Clicking the second symptom on the still-open symptom list goes straight to the chosen
        // screen, skipping any questions.
        click(list, "头晕");
        PossibleListAcvity both = chosen(next(symptoms, PossibleListAcvity.class),
                "头痛 删除", "头晕 删除");
        delete(both, "头晕");
        assertEquals(Arrays.asList("头痛 删除"), rows((AdapterView<?>) both.findViewById(R.id.list_view)));

        both.findViewById(R.id.submit).performClick();
        Intent found = next(both, PossibleDiseaseListActivity.class);
        assertEquals("[101]", found.getStringExtra("symptom_id_list"));
        // Ids are sent as bracketed lists; only the remaining symptom's option ids are left after
        // the delete.
        assertEquals("[10011,10022]", found.getStringExtra("question_option_id_list"));
        // Submitting empties the pending store.
        assertTrue(AppContext.getInstance().getPendingActivities().isEmpty());

        final PossibleDiseaseListActivity diseases = start(PossibleDiseaseListActivity.class, found);
        assertEquals(activity.getString(R.string.symptom_possible_disease), title(diseases));
        final AdapterView<?> rows = list(diseases);
        await(() -> rows(rows).equals(Arrays.asList("中风", "感冒", "高血压")));
        click(rows, "中风");
        Intent detail = next(diseases, com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity.class);
        // The disease row's id and name are passed on to the disease detail screen.
        assertEquals(588L, detail.getLongExtra("class_id", 0));
        assertEquals("中风", detail.getStringExtra("class_name"));
    }

    @Test
    public void aFemaleIsAskedMoreAndASingleQuestionIsAlsoTheLast() throws Exception {
        QuestionListActivity male = questions(106L, "腹痛", 1);
        // A single question page is also the last, so it shows submit and keeps back disabled.
        assertEquals(male.getString(R.string.submit), text(page(male, 0).nextButton));
        assertFalse(page(male, 0).lastButton.isEnabled());
        page(male, 0).nextButton.performClick();
        ListItemPossibleSymptomModel none = next(male, PossibleListAcvity.class).getParcelableExtra("item");
        // Submitting with no option chosen gives a null idList, not an empty list.
        assertEquals(null, none.idList);

        // After saveFemale is called with false, the same symptom gets two questions and Z010008
        // is sent sex "2".
        SharedPresUtils.saveFemale(RuntimeEnvironment.getApplication(), false);
        questions(106L, "腹痛", 2);
        assertEquals("2", lastParams(server, "Z010008").getString("sex"));
    }

    @Test
    public void questionsKeepTheirSymptomAndAnswersWhenRecreated() throws Exception {
        ActivityController<QuestionListActivity> controller = Robolectric.buildActivity(QuestionListActivity.class,
                new Intent().putExtra("class_id", 101L).putExtra("class_name", "头痛")).setup();
        final QuestionListActivity first = controller.get();
        await(() -> first.pager.getAdapter() != null && page(first, 1).getView() != null);
        click(page(first, 0).optionList, row(first.getString(R.string.ico_check_n), "前额"));

        // recreate restores the title and the pages, and the question request is sent again with
        // id 101.
        final QuestionListActivity again = controller.recreate().get();
        assertEquals("头痛", title(again));
        await(() -> again.pager.getAdapter() != null && again.pager.getChildCount() == 2);
        assertEquals(101L, lastParams(server, "Z010008").getLong("id"));
        again.pager.setCurrentItem(1);
        // ViewPager children are not ordered by page, so the last page is found by its 2/2 label.
        for (int i = 0; i < again.pager.getChildCount(); i++) {
            View page = again.pager.getChildAt(i);
            if ("2/2".equals(text(page.findViewById(R.id.symptom_question_current)))) {
                page.findViewById(R.id.next).performClick();
            }
        }
        ListItemPossibleSymptomModel headache = next(again, PossibleListAcvity.class).getParcelableExtra("item");
        assertEquals(101L, headache.itemId);
        // The answer chosen before the recreate is still in the result.
        assertEquals(Arrays.asList(10011L), headache.idList);
    }

    @Test
    public void aNewCheckForgetsTheLastOnesSymptomsAndAnEmptyListCannotBeSubmitted() {
        ArrayList<ListItemPossibleSymptomModel> old = new ArrayList<ListItemPossibleSymptomModel>();
        old.add(new ListItemPossibleSymptomModel(102L, "头晕", null));
        // A stale symptom stored before the check starts must not reach the chosen list.
        AppContext.getInstance().addPendingActivities(old);
        start(SymptomCheckActivity.class);

        PossibleListAcvity chosen = chosen(new Intent().putExtra("item", new ListItemPossibleSymptomModel(107L, "腹泻", null)), "腹泻 删除");
        View submit = chosen.findViewById(R.id.submit);
        assertTrue(submit.isEnabled());
        delete(chosen, "腹泻");
        // Deleting the only symptom disables submit and shows the empty tip.
        assertFalse(submit.isEnabled());
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.emptyview).getVisibility());
        assertEquals(chosen.getString(R.string.symptom_possible_empty_tip), text(chosen.findViewById(R.id.emptyview)));
    }
}
