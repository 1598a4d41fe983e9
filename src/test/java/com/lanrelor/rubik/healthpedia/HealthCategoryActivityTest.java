/*
 * Checks the health encyclopedia menu reached from the home screen's sixth item: its six rows in
 * order, and that clicking each row starts its own screen. The rows and the parts array are paired
 * by index, so reordering either one breaks the loop.
 */
package com.lanrelor.rubik.healthpedia;

import android.widget.ListView;

import com.lanrelor.rubik.disease.DiseaseMainActivity;
import com.lanrelor.rubik.healthpedia.assay.AssayCategoryActivity;
import com.lanrelor.rubik.healthpedia.fristaid.FristAidFristListActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolListActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineActivity;
import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.medicine.MedicineMainListActivity;

import org.junit.Test;

import java.util.Arrays;

import zj.health.patient.activitys.HomeActivity;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static test.Screens.click;
import static test.Screens.next;
import static test.Screens.rows;
import static test.Screens.title;

/** The health encyclopedia menu (J1): reached from the home screen, each row opens its part. */
public class HealthCategoryActivityTest extends AppTestCase {

    @Test
    public void homeItemOpensTheEncyclopediaWhoseRowsOpenTheirParts() {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.menu_item6).performClick();
        HealthCategoryActivity menu = start(HealthCategoryActivity.class, next(home, HealthCategoryActivity.class));
        assertEquals("健康百科", title(menu));
        ListView list = (ListView) menu.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("疾病查询", "药品查询", "急救常识", "化验解读", "自测工具", "疫苗接种"), rows(list));
        // Kept in the same order as the row labels above, because row i must open parts[i].
        Class<?>[] parts = {DiseaseMainActivity.class, MedicineMainListActivity.class, FristAidFristListActivity.class,
                AssayCategoryActivity.class, ToolListActivity.class, VaccineActivity.class};
        for (int i = 0; i < parts.length; i++) {
            click(list, rows(list).get(i));
            // next is called after every click, so each row's own start is checked, one per pass.
            next(menu, parts[i]);
        }
    }
}
