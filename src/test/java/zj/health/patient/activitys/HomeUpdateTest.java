package zj.health.patient.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.henanrmyy.R;
import com.pelvofen.updata.manager.Updataconfig;
import com.pelvofen.updata.manager.service.UpdataService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import test.AppTestCase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeUpdateTest extends AppTestCase {

    @Before
    public void noAutoLogin() {
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).putValue("auto_login", "0");
    }

    private static JSONObject newest() throws Exception {
        JSONArray versions = server.data("core").getJSONArray("versions");
        return versions.getJSONObject(versions.length() - 1);
    }

    private static AlertDialog updateDialog() throws Exception {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionIsOfferedOnStartAndItsPackageDownloaded() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        AlertDialog dialog = updateDialog();
        assertEquals(home.getString(R.string.app_find_new_title, "2.0"), shadowOf(dialog).getTitle().toString());
        assertEquals(newest().getString("content"), shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdataService.class.getName(), download.getComponent().getClassName());
        assertEquals("2.0", download.getStringExtra("version"));

        Robolectric.buildService(UpdataService.class, download).create().startCommand(0, 1);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        Updataconfig config = Updataconfig.getInstance(RuntimeEnvironment.getApplication());
        File dir = "mounted".equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), config.downloadDir)
                : Environment.getDownloadCacheDirectory();
        File apk = new File(dir, config.appName + "2.0.apk");
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        byte[] served = getClass().getResourceAsStream("/data/files/henanrmyy-2.0.apk").readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void forcedVersionLeavesOnlyUpdateOrQuit() throws Exception {
        newest().put("is_update", "1");
        try {
            HomeActivity home = start(HomeActivity.class);
            AlertDialog dialog = updateDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            await(home::isFinishing);
        } finally {
            newest().put("is_update", "0");
        }
    }

    @Test
    public void forcedQuitOnAnotherScreenClosesHomeToo() throws Exception {
        newest().put("is_update", "1");
        try {
            WebClientActivity web = start(WebClientActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WebClientActivity.class));
            UpdateUitl.checkUpdate(web, true);
            updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            await(web::isFinishing);
            Intent home = shadowOf(web).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(Robolectric.buildActivity(HomeActivity.class).setup().newIntent(home).get().isFinishing());
        } finally {
            newest().put("is_update", "0");
        }
    }

    @Test
    public void sameVersionIsSilentOnStartAndToldWhenAsked() throws Exception {
        newest().put("edition", "1.0");
        try {
            HomeActivity home = start(HomeActivity.class);
            UpdateUitl.checkUpdate(home, true);
            String upToDate = home.getString(R.string.app_current_is_new, "1.0");
            await(() -> upToDate.equals(ShadowToast.getTextOfLatestToast()));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            newest().put("edition", "2.0");
        }
    }
}
