/*
 * Robolectric tests drive the vaccine screens one after another. Each test starts a screen, acts
 * on it, takes the intent it fired with next, and starts the target screen from that intent. The
 * schedule test builds its expected rows from today's date, so monthStart and date derive the
 * birth date and each dose date from the clock rather than fixing them.
 */
package com.lanrelor.rubik.healthpedia;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.healthpedia.vaccine.VaccineAboutActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineDetailActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchActivity;
import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static test.Screens.awaitRows;
import static test.Screens.click;
import static test.Screens.next;
import static test.Screens.pick;
import static test.Screens.rows;
import static test.Screens.search;
import static test.Screens.title;

/** Vaccines (J18-J21): birth date, the schedule for "all" or "now" (Z001008), search (Z001007), detail (Z001009), notes. */
public class VaccineTest extends AppTestCase {

    /** The first day of the month, months from now. */
    private static Calendar monthStart(int months) {
        // Setting the day to 1 before moving by months means the result is always the 1st. Later
        // month steps in date therefore never hit a shorter month and get clamped, as adding
        // months to the 31st would.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.add(Calendar.MONTH, months);
        return date;
    }

    private static String date(Calendar birth, int months) {
        // Works on a clone because the same birth calendar is reused for every expected row.
        // Locale.US keeps the digits of the yyyy-MM-dd text ASCII. For a birth on the 1st and
        // months 3, the result is the 1st of the month three later.
        Calendar date = (Calendar) birth.clone();
        date.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime());
    }

    /** A child born on the 1st six months ago is 6 months old: "now" lists the doses due at 3 to 9 months ("all": 216). */
    @Test
    public void scheduleNowThenDetail() throws Exception {
        // The controller is kept so this screen can be paused and stopped before the list screen
        // is built from its intent.
        ActivityController<VaccineActivity> vaccine = Robolectric.buildActivity(VaccineActivity.class).setup();
        assertEquals("疫苗接种", title(vaccine.get()));
        Calendar birth = monthStart(-6);
        pick(vaccine.get(), birth);
        vaccine.get().findViewById(R.id.vaccine_now).performClick();
        Intent intent = next(vaccine.get(), VaccineListActivity.class);
        // The intent from the "now" button is kept to start the list screen below; the one from
        // "all" is only checked for its scope.
        assertEquals(3L, intent.getLongExtra("scope", 0));
        vaccine.get().findViewById(R.id.vaccine_all).performClick();
        assertEquals(216L, next(vaccine.get(), VaccineListActivity.class).getLongExtra("scope", 0));

        // Moving the vaccine screen to the background first mirrors leaving it for the list.
        vaccine.pause().stop();
        ActivityController<VaccineListActivity> list = Robolectric.buildActivity(VaccineListActivity.class, intent).setup();
        assertEquals("疫苗查询", title(list.get()));
        // Each expected row is a dose name plus the birth date moved by that dose's month, e.g.
        // the third hepatitis B dose at birth plus 6 months, and the rows are listed in due order.
        ListView rows = awaitRows(list.get(),
                "脊灰疫苗(第2剂) " + date(birth, 3), "百白破疫苗(第1剂) " + date(birth, 3),
                "脊灰疫苗(第3剂) " + date(birth, 4), "百白破疫苗(第2剂) " + date(birth, 4),
                "百白破疫苗(第3剂) " + date(birth, 5),
                "乙肝疫苗(第3剂) " + date(birth, 6), "A群流脑疫苗(第1剂) " + date(birth, 6),
                "麻风疫苗 " + date(birth, 8), "乙脑疫苗(第1剂) " + date(birth, 8),
                "A群流脑疫苗(第2剂) " + date(birth, 9));
        click(rows, "乙肝疫苗(第3剂) " + date(birth, 6));
        intent = next(list.get(), VaccineDetailActivity.class);

        VaccineDetailActivity detail = start(VaccineDetailActivity.class, intent);
        assertEquals("乙肝疫苗(第3剂)", title(detail));
        // Detail rows alternate a label and its value, eight pairs in all.
        awaitRows(detail, "疫苗名称", "乙肝疫苗", "英文简称", "HepB", "预防疾病", "乙型病毒性肝炎",
                "接种部位", "上臂三角肌", "接种方式", "肌内注射", "接种剂次", "3剂(出生时、1月龄、6月龄)",
                "接种剂量", "每剂10μg", "注意事项", "母亲乙肝表面抗原阳性的新生儿，应在出生后12小时内同时注射乙肝免疫球蛋白。");
    }

    /**
     * Searching "麻" from the vaccine screen returns two vaccines. The chosen one has no notes, so
     * its last value is the tip_no_data string rather than text.
     */
    @Test
    public void searchThenDetail() throws Exception {
        VaccineActivity vaccine = start(VaccineActivity.class);
        search(vaccine, "麻");
        Intent intent = next(vaccine, VaccineSearchActivity.class);

        VaccineSearchActivity search = start(VaccineSearchActivity.class, intent);
        assertEquals("疫苗查询", title(search));
        click(awaitRows(search, "麻腮风疫苗", "麻风疫苗"), "麻腮风疫苗");
        intent = next(search, VaccineDetailActivity.class);

        VaccineDetailActivity detail = start(VaccineDetailActivity.class, intent);
        assertEquals("麻腮风疫苗", title(detail));
        awaitRows(detail, "疫苗名称", "麻腮风疫苗", "英文简称", "MMR", "预防疾病", "麻疹、流行性腮腺炎、风疹",
                "接种部位", "上臂外侧三角肌下缘附着处", "接种方式", "皮下注射", "接种剂次", "1剂(18月龄)",
                "接种剂量", "0.5ml", "注意事项", detail.getString(R.string.tip_no_data));
    }

    @Test
    public void notes() {
        VaccineActivity vaccine = start(VaccineActivity.class);
        // The header's small right button is the notes button on this screen and must be visible.
        View note = vaccine.findViewById(R.id.header_right_small);
        assertEquals(View.VISIBLE, note.getVisibility());
        note.performClick();
        VaccineAboutActivity about = start(VaccineAboutActivity.class, next(vaccine, VaccineAboutActivity.class));
        assertEquals("接种须知", title(about));
        // The notes list holds 10 rows mixing headings and content: row 0 is a heading, row 1 the
        // first entry of vaccine_note_content, and row 8 another heading.
        List<String> rows = rows((ListView) about.findViewById(R.id.list_view));
        assertEquals(10, rows.size());
        assertEquals("接种前", rows.get(0));
        assertEquals(about.getResources().getStringArray(R.array.vaccine_note_content)[0], rows.get(1));
        assertEquals("一般反应", rows.get(8));
    }
}
