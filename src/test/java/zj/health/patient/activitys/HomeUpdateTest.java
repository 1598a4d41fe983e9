/*
 * Robolectric tests of the app update check, which HomeActivity runs on start and the More screen
 * runs on request. The offered version is the last entry in the test server's core data. Tests
 * edit its edition or is_update field and restore the old value in a finally block. A test waits
 * for the update AlertDialog and clicks a button, then may drive the download service and check
 * the install intent and the saved file.
 */
package zj.health.patient.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.henanrmyy.R;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.pelvofen.updata.manager.UpdataManager;
import com.pelvofen.updata.manager.Updataconfig;
import com.pelvofen.updata.manager.service.UpdataService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import test.AppTestCase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static test.Screens.next;

public class HomeUpdateTest extends AppTestCase {

    @Before
    public void noAutoLogin() {
        // Keeps the start-up login off, so starting HomeActivity only runs the update check.
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).putValue("auto_login", "0");
    }

    /**
     * Returns the last element of the served versions array; the tests change fields on this
     * object to change what the server offers.
     */
    private static JSONObject newest() throws Exception {
        JSONArray versions = server.data("core").getJSONArray("versions");
        return versions.getJSONObject(versions.length() - 1);
    }

    /**
     * The check runs on a CheckThread, so this waits until a dialog has appeared and then returns
     * the latest one.
     */
    private static AlertDialog updateDialog() throws Exception {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionIsOfferedOnStartAndItsPackageDownloaded() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        AlertDialog dialog = updateDialog();
        // The title carries the served edition (2.0) and the message carries the served content.
        assertEquals(home.getString(R.string.app_find_new_title, "2.0"), shadowOf(dialog).getTitle().toString());
        assertEquals(newest().getString("content"), shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's queued work, so the positive button's request to start
        // UpdataService is made before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdataService.class.getName(), download.getComponent().getClassName());
        assertEquals("2.0", download.getStringExtra("version"));

        // Runs the download by hand; when it finishes, the service starts an activity that
        // installs the APK.
        Robolectric.buildService(UpdataService.class, download).create().startCommand(0, 1);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        Updataconfig config = Updataconfig.getInstance(RuntimeEnvironment.getApplication());
        // Works out where the APK must be: under storeDir when external storage is mounted, else
        // in the download cache, named appName followed by "2.0.apk".
        File dir = "mounted".equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), config.storeDir)
                : Environment.getDownloadCacheDirectory();
        File apk = new File(dir, config.appName + "2.0.apk");
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        byte[] served = getClass().getResourceAsStream("/data/files/henanrmyy-2.0.apk").readAllBytes();
        // The saved file must match the served package byte for byte.
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void skippedVersionIsNotOfferedAgainOnStart() throws Exception {
        // Serves 2.1 for this test only.
        newest().put("edition", "2.1");
        try {
            start(HomeActivity.class);
            AlertDialog dialog = updateDialog();
            // After the offer is declined, a second start must show no new dialog.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            start(HomeActivity.class);
            // Waits for every check thread to end and then runs queued main-looper work, so any
            // late dialog would appear before assertSame runs.
            await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof UpdataManager.CheckThread));
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            newest().put("edition", "2.0");
        }
    }

    @Test
    public void forcedVersionLeavesOnlyUpdateOrQuit() throws Exception {
        // Setting is_update to 1 makes this a forced update.
        newest().put("is_update", "1");
        try {
            HomeActivity home = start(HomeActivity.class);
            AlertDialog dialog = updateDialog();
            // A forced dialog cannot be dismissed, and its negative button quits, so the home
            // screen must finish.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            await(home::isFinishing);
        } finally {
            newest().put("is_update", "0");
        }
    }

    @Test
    public void forcedQuitOnTheMoreScreenClosesHomeToo() throws Exception {
        newest().put("is_update", "1");
        try {
            MoreMainActivity more = start(MoreMainActivity.class);
            more.findViewById(R.id.more_update).performClick();
            updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            await(more::isFinishing);
            // Quitting from More starts HomeActivity with an intent, and a home screen that
            // receives that intent finishes as well.
            Intent home = next(more, HomeActivity.class);
            assertTrue(Robolectric.buildActivity(HomeActivity.class).setup().newIntent(home).get().isFinishing());
        } finally {
            newest().put("is_update", "0");
        }
    }

    @Test
    public void sameVersionIsSilentOnStartAndToldWhenAsked() throws Exception {
        // When the served version is 1.0, the start-up check shows no dialog, while asking from
        // More shows the up-to-date message for 1.0.
        newest().put("edition", "1.0");
        try {
            HomeActivity home = start(HomeActivity.class);
            start(MoreMainActivity.class).findViewById(R.id.more_update).performClick();
            String upToDate = home.getString(R.string.app_current_is_new, "1.0");
            await(upToDate);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            newest().put("edition", "2.0");
        }
    }
}
