/*
 * Starts an update check. It takes the shared UpdataManager for the activity, optionally shows a
 * loading dialog, installs the response and exit listeners, and runs the check on a background
 * CheckThread.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.Dialog;

import com.pelvofen.updata.manager.UpdataManager;

import zj.health.patient.utils.DialogHelper;

public final class UpdateUitl
{

    /**
     * flag both decides whether the loading dialog is shown and is passed to CheckThread. The
     * dialog is created either way, so UpdateUitl$1 can always dismiss it.
     */
    public static void checkUpdate(Activity activity, boolean flag)
    {
        UpdataManager updata = UpdataManager.getInstance(activity);
        Dialog dialog = DialogHelper.createLoadingDialog(activity);
        if (flag && !dialog.isShowing())
        {
            dialog.show();
        }
        // Listeners are assigned before the thread starts. Because the manager is shared, each
        // call replaces the listeners set by the previous one.
        updata.parseInfoListener = new UpdateUitl$1(activity, dialog);
        updata.exitListener = new UpdateUitl$2(activity);
        (new UpdataManager.CheckThread(updata, flag)).start();
    }

}
