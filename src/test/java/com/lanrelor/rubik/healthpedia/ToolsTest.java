/*
 * Exercises the eight self-test tools reached from their list. Each test fills a tool's inputs or
 * answers its questions, presses submit, and reads the text ToolResultActivity shows through
 * result. Input errors are checked by toast text and by no screen starting. Expected results come
 * from the app's string and array resources by index, so the tests pin which band a score falls
 * into rather than the wording. Input-check tests reuse one tool and retype fields between
 * submits, so each check depends on the fields the previous one left.
 */
package com.lanrelor.rubik.healthpedia;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.lanrelor.rubik.healthpedia.tools.ToolBMIActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolChildbrithActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolFattyLiverActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolHeptitesbActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolHypertensionActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolListActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolProstatitisActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolResultActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolSmokeActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolWHRActivity;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;
import static test.Screens.pick;
import static test.Screens.text;
import static test.Screens.title;
import static test.Screens.toast;
import static test.Screens.type;

/** The self-test tools (issue 12): each computes on the device and shows its result on ToolResultActivity. */
public class ToolsTest extends AppTestCase {

    /**
     * Reads resources from the test application, so expected texts follow the resource files.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The tool finished and started the result screen: the text that screen shows. */
    private static String result(Activity tool) {
        Intent intent = next(tool, ToolResultActivity.class);
        // The tool must finish itself once it has started the result screen.
        assertTrue(tool.isFinishing());
        ToolResultActivity screen = start(ToolResultActivity.class, intent);
        assertEquals("测试结果", title(screen));
        return text(screen, R.id.tool_result_tv);
    }

    @Test
    public void toolListOpensEachTool() {
        ToolListActivity list = start(ToolListActivity.class);
        assertEquals("自测工具", title(list));
        int[] ids = {R.id.iv_tool_bmi, R.id.iv_tool_childbrith, R.id.iv_tool_fattyliver, R.id.iv_tool_hepatitisb,
                R.id.iv_tool_hypertension, R.id.iv_tool_prostatitis, R.id.iv_tool_smoke, R.id.iv_tool_whr};
        Class<?>[] tools = {ToolBMIActivity.class, ToolChildbrithActivity.class, ToolFattyLiverActivity.class,
                ToolHeptitesbActivity.class, ToolHypertensionActivity.class, ToolProstatitisActivity.class,
                ToolSmokeActivity.class, ToolWHRActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(list, ids[i]);
            next(list, tools[i]);
        }
    }

    /** BMI = w / (h/100)^2: 74 kg at 200 cm is 18.5 (not below 18.5: normal), 70 kg at 160 cm 27.3, 112 kg at 200 cm 28. */
    @Test
    public void bmiBands() {
        // Each row holds height in cm, weight in kg and the expected band text. Bands 2 to 4 are
        // covered, and 18.5 lies exactly on the lower boundary.
        String[][] cases = {{"200", "74", string(R.string.tool_bmi_result_2)},
                {"160", "70", string(R.string.tool_bmi_result_3)},
                {"200", "112", string(R.string.tool_bmi_result_4)}};
        for (String[] c : cases) {
            // A fresh tool for each case, because result expects the submitted tool to be
            // finishing.
            ToolBMIActivity bmi = start(ToolBMIActivity.class);
            type(bmi, R.id.tool_bmi_edt_high, c[0]);
            type(bmi, R.id.tool_bmi_edt_weight, c[1]);
            click(bmi, R.id.submit);
            assertEquals(c[0] + "/" + c[1], c[2], result(bmi));
        }
    }

    /**
     * Feeds one screen five bad inputs in turn: height missing, weight missing, weight 121 at
     * height 170, height 99, and a lone dot for height. Each one only toasts.
     */
    @Test
    public void bmiInputChecks() {
        ToolBMIActivity bmi = start(ToolBMIActivity.class);
        type(bmi, R.id.tool_bmi_edt_weight, "60");
        click(bmi, R.id.submit);
        assertEquals("请输入身高", toast());
        type(bmi, R.id.tool_bmi_edt_high, "170");
        type(bmi, R.id.tool_bmi_edt_weight, "");
        click(bmi, R.id.submit);
        assertEquals("请输入体重", toast());
        type(bmi, R.id.tool_bmi_edt_weight, "121");
        click(bmi, R.id.submit);
        assertEquals(string(R.string.tool_bmi_input_wrong), toast());
        type(bmi, R.id.tool_bmi_edt_high, "99");
        type(bmi, R.id.tool_bmi_edt_weight, "60");
        click(bmi, R.id.submit);
        assertEquals(string(R.string.tool_bmi_input_wrong), toast());
        // The dot case expects the same message as before, so recorded toasts are cleared to make
        // sure this one is newly shown.
        ShadowToast.reset();
        type(bmi, R.id.tool_bmi_edt_high, ".");
        click(bmi, R.id.submit);
        assertEquals(string(R.string.tool_bmi_input_wrong), toast());
        assertNull(shadowOf(bmi).getNextStartedActivity());
    }

    /** Due date = first day of the last period + 280 days: 2024-01-01 gives 2024-10-07. */
    @Test
    public void dueDate() {
        ToolChildbrithActivity tool = start(ToolChildbrithActivity.class);
        pick(tool, new GregorianCalendar(2024, Calendar.JANUARY, 1));
        click(tool, R.id.submit);
        // The date in the result has a zero-padded month and day.
        assertEquals("您的预产期是：2024-10-07", result(tool));
    }

    /** A date after today is refused; today itself is accepted. */
    @Test
    public void dueDateRefusesFutureDate() {
        // The first day of next year is always after today, whatever day the test runs.
        Calendar today = Calendar.getInstance();
        ToolChildbrithActivity tool = start(ToolChildbrithActivity.class);
        pick(tool, new GregorianCalendar(today.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1));
        click(tool, R.id.submit);
        assertEquals("末次月经日期不能晚于今天", toast());
        assertNull(shadowOf(tool).getNextStartedActivity());
        // Today is accepted. Only the prefix is checked, because the due date moves with the day
        // of the run.
        pick(tool, today);
        click(tool, R.id.submit);
        assertTrue(result(tool).startsWith("您的预产期是："));
    }

    /** Yes 3, sometimes 1, no 0 over 14 questions: score 10 is not below 10 -> [2]; 40 -> [0]. */
    @Test
    public void fattyLiverScore() {
        String[] results = array(R.array.tool_fattyliver_test_result);
        ToolFattyLiverActivity tool = start(ToolFattyLiverActivity.class);
        assertEquals("第1/14题", title(tool));
        assertEquals(array(R.array.tool_fattyliver_test_questions)[0], text(tool, R.id.tv_test_question_title));
        // Answers for the first four questions, 3+3+3+1 = 10. The loop answers no to the other
        // ten.
        int[] answers = {R.id.btn_yes, R.id.btn_yes, R.id.btn_yes, R.id.btn_maybe};
        for (int i = 0; i < 14; i++) {
            click(tool, i < answers.length ? answers[i] : R.id.btn_no);
            // After the first answer, the title and the question move on to number 2, so one click
            // both records an answer and advances.
            if (i == 0) {
                assertEquals("第2/14题", title(tool));
                assertEquals(array(R.array.tool_fattyliver_test_questions)[1], text(tool, R.id.tv_test_question_title));
            }
        }
        assertEquals(results[2], result(tool));

        tool = start(ToolFattyLiverActivity.class);
        for (int i = 0; i < 14; i++) {
            // Thirteen yes answers and a final sometimes give 13x3+1 = 40.
            click(tool, i < 13 ? R.id.btn_yes : R.id.btn_maybe);
        }
        assertEquals(results[0], result(tool));
    }

    /** Markers A-E negative/positive; 21212 (HBsAg, HBeAg, anti-HBc positive) is [13]; 21211 (HBsAg, HBeAg) [14]; all negative [0]. */
    @Test
    public void hepatitisBMarkers() {
        String[] results = array(R.array.tool_heptitesb_result);
        ToolHeptitesbActivity tool = start(ToolHeptitesbActivity.class);
        // Takes the second button of groups A, C and E. Groups B and D keep their default.
        int[] groups = {R.id.tool_heptitesb_rg_a, R.id.tool_heptitesb_rg_c, R.id.tool_heptitesb_rg_e};
        for (int group : groups) {
            ((RadioGroup) tool.findViewById(group)).getChildAt(1).performClick();
        }
        click(tool, R.id.submit);
        assertEquals(results[13], result(tool));

        tool = start(ToolHeptitesbActivity.class);
        for (int group : new int[] {R.id.tool_heptitesb_rg_a, R.id.tool_heptitesb_rg_c}) {
            ((RadioGroup) tool.findViewById(group)).getChildAt(1).performClick();
        }
        click(tool, R.id.submit);
        assertEquals(results[14], result(tool));

        // Submitting untouched gives the all-negative result, so every group starts on its
        // negative button.
        tool = start(ToolHeptitesbActivity.class);
        click(tool, R.id.submit);
        assertEquals(results[0], result(tool));
    }

    /** One point a yes over 10 questions: 3 is not below 3 -> [1]; 5 -> [2]. */
    @Test
    public void hypertensionScore() {
        String[] results = array(R.array.tool_hypertension_test_result);
        // Pairs of a yes count and its expected band index. The first yes[c] questions are
        // answered yes and the rest no.
        int[] yes = {3, 5};
        int[] expected = {1, 2};
        for (int c = 0; c < yes.length; c++) {
            ToolHypertensionActivity tool = start(ToolHypertensionActivity.class);
            for (int i = 0; i < 10; i++) {
                click(tool, i < yes[c] ? R.id.btn_yes : R.id.btn_no);
            }
            assertEquals(results[expected[c]], result(tool));
        }
    }

    /**
     * Answers the seven questions of a fresh tool with the given options.
     */
    private static ToolProstatitisActivity prostatitis(int[] options) {
        return prostatitis(start(ToolProstatitisActivity.class), options);
    }

    private static ToolProstatitisActivity prostatitis(ToolProstatitisActivity tool, int[] options) {
        int[] radios = {R.id.rb_option1, R.id.rb_option2, R.id.rb_option3, R.id.rb_option4, R.id.rb_option5, R.id.rb_option6};
        for (int option : options) {
            // Option 1 is never clicked: the helper relies on it being preselected on each
            // question, which the test below checks for question 7.
            if (option > 1) {
                tool.findViewById(radios[option - 1]).performClick();
            }
            // Submit both records the answer and moves to the next question.
            click(tool, R.id.submit);
        }
        return tool;
    }

    /** Option k scores k-1 over 7 questions: 7 -> mild [1]; 8 -> [2]; 4 with one answer of option 5 -> [0]; an answer changed back to option 1 scores 0 -> [3]. */
    @Test
    public void prostatitisScore() {
        String[] results = array(R.array.tool_prostatitis_test_result);
        assertEquals(results[1], result(prostatitis(new int[] {2, 2, 2, 2, 2, 2, 2})));
        assertEquals(results[2], result(prostatitis(new int[] {2, 2, 2, 2, 2, 2, 3})));
        // The first answer scores 5-1 = 4 and the other six score 0.
        assertEquals(results[0], result(prostatitis(new int[] {5, 1, 1, 1, 1, 1, 1})));
        assertEquals(results[3], result(prostatitis(new int[] {1, 1, 1, 1, 1, 1, 1})));

        // Choosing option 6 and then option 1 on the first question must count only the last
        // choice, so the total is 0.
        ToolProstatitisActivity tool = start(ToolProstatitisActivity.class);
        tool.findViewById(R.id.rb_option6).performClick();
        tool.findViewById(R.id.rb_option1).performClick();
        assertEquals(results[3], result(prostatitis(tool, new int[] {1, 1, 1, 1, 1, 1, 1})));
    }

    /**
     * Six submits with the default answer reach question 7. Its option texts differ from those of
     * the first six questions, and option 1 is checked there.
     */
    @Test
    public void prostatitisLastQuestionUsesItsOwnOptions() {
        ToolProstatitisActivity tool = start(ToolProstatitisActivity.class);
        assertEquals("第1/7题", title(tool));
        assertEquals("少于五分之一", text(tool, R.id.rb_option2));
        for (int i = 0; i < 6; i++) {
            click(tool, R.id.submit);
        }
        assertEquals("第7/7题", title(tool));
        assertEquals("1次", text(tool, R.id.rb_option2));
        assertTrue(((android.widget.RadioButton) tool.findViewById(R.id.rb_option1)).isChecked());
    }

    /** 11 (heavy) x (24 years x 365 x 60 a day / 60) / 24 = 4015.0; 60 a day is allowed, 61 is not. */
    @Test
    public void smokingIndex() {
        // Heavy smoking with 61 a day must be refused first. Then 60 is typed, and the years and
        // the heaviness choice carry over.
        ToolSmokeActivity tool = start(ToolSmokeActivity.class);
        type(tool, R.id.tool_smoke_edt_time, "24");
        type(tool, R.id.tool_smoke_edt_acount, "61");
        tool.findViewById(R.id.tool_smoke_ra_h).performClick();
        click(tool, R.id.submit);
        assertEquals("每天吸烟支数不能超过60支", toast());
        type(tool, R.id.tool_smoke_edt_acount, "60");
        click(tool, R.id.submit);
        assertEquals("吸烟危害测试：您的累计吸烟危害指数为4015.0，吸烟越多危害越大，为了您和家人的健康，请尽早戒烟。", result(tool));
    }

    /**
     * Shows the order of checks. Years missing comes first, then count missing (even while years
     * is 91, out of range), then the years range, then a negative count. A lone dot reads as a
     * missing count.
     */
    @Test
    public void smokingInputChecks() {
        ToolSmokeActivity tool = start(ToolSmokeActivity.class);
        click(tool, R.id.submit);
        assertEquals("请输入吸烟年数", toast());
        type(tool, R.id.tool_smoke_edt_time, "91");
        click(tool, R.id.submit);
        assertEquals("请输入每天吸烟支数", toast());
        type(tool, R.id.tool_smoke_edt_acount, "10");
        click(tool, R.id.submit);
        assertEquals("吸烟年数应在0至90年之间", toast());
        type(tool, R.id.tool_smoke_edt_time, "10");
        type(tool, R.id.tool_smoke_edt_acount, "-1");
        click(tool, R.id.submit);
        assertEquals("每天吸烟支数不能小于0", toast());
        type(tool, R.id.tool_smoke_edt_acount, ".");
        click(tool, R.id.submit);
        assertEquals("请输入每天吸烟支数", toast());
        assertNull(shadowOf(tool).getNextStartedActivity());
    }

    /** Men 85/100 = 0.85 -> [1]; women 81/100 = 0.81 -> [3], 86/100 = 0.86 -> [2]. */
    @Test
    public void waistHipRatio() {
        String[] results = array(R.array.tool_whr_test_result);
        // Each row holds waist, hip, sex and the expected band index. For women, 0.81 and 0.86
        // fall into different bands.
        String[][] cases = {{"85", "100", "man", "1"}, {"81", "100", "woman", "3"}, {"86", "100", "woman", "2"}};
        for (String[] c : cases) {
            ToolWHRActivity tool = start(ToolWHRActivity.class);
            type(tool, R.id.tool_whr_edt_waistline, c[0]);
            type(tool, R.id.tool_whr_edt_hipline, c[1]);
            if (c[2].equals("woman")) {
                // The sex group is found as rb_man's parent, and its second child is clicked to
                // choose woman.
                RadioGroup sex = (RadioGroup) tool.findViewById(R.id.rb_man).getParent();
                sex.getChildAt(1).performClick();
                // rb_man must become unchecked, so the two buttons exclude each other.
                assertFalse(((android.widget.RadioButton) tool.findViewById(R.id.rb_man)).isChecked());
            }
            click(tool, R.id.submit);
            assertEquals(c[0] + "/" + c[1] + " " + c[2], results[Integer.parseInt(c[3])], result(tool));
        }
    }

    @Test
    public void waistHipRatioInputChecks() {
        ToolWHRActivity tool = start(ToolWHRActivity.class);
        // A waist of 0 lies outside the 1 to 200 range.
        type(tool, R.id.tool_whr_edt_waistline, "0");
        type(tool, R.id.tool_whr_edt_hipline, "100");
        click(tool, R.id.submit);
        assertEquals("请输入正确的腰围和臀围(1至200厘米)", toast());
        // The same message is expected again, so recorded toasts are cleared first.
        ShadowToast.reset();
        type(tool, R.id.tool_whr_edt_waistline, "");
        click(tool, R.id.submit);
        assertEquals("请输入正确的腰围和臀围(1至200厘米)", toast());
        assertNull(shadowOf(tool).getNextStartedActivity());
    }
}
