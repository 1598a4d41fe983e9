/*
 * Exercises the first step of the symptom check: the sex and age set on the body screen, taps on
 * the front or rear body picture, the parts list behind the header button, and a part's symptom
 * list loaded by Z010002. Taps go straight to the body fragment's onPhotoTap as fractions of a
 * 319x580 map, so tests choose points in map units. Several tests build the activity through an
 * ActivityController and destroy it, so a later start can only show what the first one stored: the
 * sex, the age and whether the tips were shown.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.henanrmyy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import test.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.click;
import static test.Screens.lastParams;
import static test.Screens.list;
import static test.Screens.next;
import static test.Screens.rows;
import static test.Screens.text;
import static test.Screens.title;

/** Symptom check (opened by the home screen's symptom item, see HomeActivityTest), first step: sex and age, the body picture (front/back) or the list of parts, a part's symptoms (Z010002). */
public class SymptomCheckTest extends AppTestCase {

    private static BodyPhotoFragment photo(SymptomCheckActivity check) {
        // The cast fails if list_container holds a fragment of another type at that moment.
        return (BodyPhotoFragment) check.getSupportFragmentManager().findFragmentById(R.id.list_container);
    }

    /** A tap on the picture at a point of the 319x580 body map. */
    private static void tap(SymptomCheckActivity check, int photoId, float x, float y) {
        // Dividing by 319 and 580 gives the relative point onPhotoTap takes; for example (160,
        // 150) becomes about (0.50, 0.26), which the front picture maps to the part with class_id
        // 3.
        photo(check).onPhotoTap(check.findViewById(photoId), x / 319, y / 580);
    }

    private static AdapterView<?> symptoms(Intent intent, String... rows) throws Exception {
        PossibleSymptomListActivity list = start(PossibleSymptomListActivity.class, intent);
        final AdapterView<?> view = list(list);
        // Rows arrive with the Z010002 answer, so the wait compares them with the expected names
        // in order.
        await(() -> rows(view).equals(Arrays.asList(rows)));
        // The title must equal the class_name extra, so it comes from the intent and not from the
        // answer.
        assertEquals(intent.getStringExtra("class_name"), title(list));
        return view;
    }

    @Test
    public void partsOfThePictureAndOfTheListOpenTheirSymptoms() throws Exception {
        SymptomCheckActivity check = start(SymptomCheckActivity.class);
        assertEquals("症状自查", title(check));
        assertEquals(check.getString(R.string.sex_man), text(check.findViewById(R.id.gender)));

        tap(check, R.id.symptom_photo_front, 160, 150);
        Intent chest = next(check, PossibleSymptomListActivity.class);
        assertEquals(3L, chest.getLongExtra("class_id", 0));
        symptoms(chest, "胸痛", "咳嗽");

        tap(check, R.id.symptom_photo_front, 10, 10);
        // A point near the corner lies outside every part, so no screen is started.
        assertEquals(null, shadowOf(check).getNextStartedActivity());

        check.findViewById(R.id.symptom_body_flip).performClick();
        // After the flip, taps must name the rear picture's id, since that is the view now shown.
        assertEquals(View.VISIBLE, check.findViewById(R.id.symptom_photo_rear).getVisibility());
        tap(check, R.id.symptom_photo_rear, 160, 230);
        assertEquals("腰部", next(check, PossibleSymptomListActivity.class).getStringExtra("class_name"));

        check.findViewById(R.id.header_right_small).performClick();
        // The header button shows the parts list, which is expected to hold seven parts.
        await(() -> rows(list(check)).size() == 7);
        click(list(check), "四肢");
        assertEquals(5L, next(check, PossibleSymptomListActivity.class).getLongExtra("class_id", 0));
    }

    @Test
    public void sexAndAgeAreKeptAndSent() throws Exception {
        // The controller is kept so the activity can be destroyed before the next one is built.
        ActivityController<SymptomCheckActivity> first = Robolectric.buildActivity(SymptomCheckActivity.class).setup();
        SymptomCheckActivity check = first.get();
        // A click on the sex panel switches from the default man to woman.
        check.findViewById(R.id.sex_panel).performClick();
        assertEquals(check.getString(R.string.sex_feman), text(check.findViewById(R.id.gender)));
        check.findViewById(R.id.symptom_age).performClick();
        BodyPhotoFragment photo = photo(check);
        assertTrue(photo.agePopup.isShowing());
        ListView ages = (ListView) photo.agePopup.getContentView().findViewById(R.id.list_view);
        // Picking position 14 must close the popup and show age 30.
        ages.performItemClick(null, 14, 14);
        assertFalse(photo.agePopup.isShowing());
        assertEquals(String.format(check.getString(R.string.age), "30"), text(check.findViewById(R.id.symptom_age)));
        // Destroying the first activity means the values the second one shows can only come from
        // storage.
        first.pause().stop().destroy();

        ActivityController<SymptomCheckActivity> second = Robolectric.buildActivity(SymptomCheckActivity.class).setup();
        SymptomCheckActivity again = second.get();
        assertEquals(again.getString(R.string.sex_feman), text(again.findViewById(R.id.gender)));
        assertEquals(String.format(again.getString(R.string.age), "30"), text(again.findViewById(R.id.symptom_age)));
        tap(again, R.id.symptom_photo_front, 160, 250);
        symptoms(next(again, PossibleSymptomListActivity.class), "腹痛", "腹泻", "痛经");
        // Z010002 receives the sex as F and the age as the number 30.
        assertEquals("F", lastParams(server, "Z010002").getString("sex"));
        assertEquals(30, lastParams(server, "Z010002").getInt("age"));

        // left without choosing an age: the age chosen before stays
        second.pause().stop().destroy();
        SymptomCheckActivity third = start(SymptomCheckActivity.class);
        assertEquals(String.format(third.getString(R.string.age), "30"), text(third.findViewById(R.id.symptom_age)));
    }

    @Test
    public void aPartsSymptomsStayWhenRecreated() throws Exception {
        ActivityController<PossibleSymptomListActivity> controller = Robolectric.buildActivity(PossibleSymptomListActivity.class,
                new Intent().putExtra("class_id", 3L).putExtra("class_name", "胸部")).setup();
        // recreate rebuilds the activity from saved state; the symptoms reload with the same
        // extras and title.
        final PossibleSymptomListActivity symptoms = controller.recreate().get();
        await(() -> rows(list(symptoms)).equals(Arrays.asList("胸痛", "咳嗽")));
        assertEquals("胸部", title(symptoms));
    }

    @Test
    public void theTipsShowOnTheFirstCheckOnly() {
        ActivityController<SymptomCheckActivity> first = Robolectric.buildActivity(SymptomCheckActivity.class).setup();
        assertEquals(first.get().getString(R.string.symptom_tips), text(
                ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        ShadowDialog.getLatestDialog().dismiss();
        first.pause().stop().destroy();
        start(SymptomCheckActivity.class);
        // The latest dialog is the dismissed first one unless the new start showed another, so
        // this holds only if no tips dialog is showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
