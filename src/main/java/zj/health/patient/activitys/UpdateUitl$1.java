/*
 * Listener that receives the raw update-check response. It first queues dismissal of the loading
 * dialog on the UI thread. Then it parses the JSON and, only when R equals 200, copies the
 * edition, link, content and is_update values onto the UpdataManager's public fields.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.Dialog;

import com.pelvofen.updata.manager.UpdataManager;
import com.pelvofen.updata.manager.UpdataManager.ParseInfoListener;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateUitl$1
    implements UpdataManager.ParseInfoListener
{

    private final Activity activity;
    private final Dialog dialog;

    UpdateUitl$1(Activity activity1, Dialog dialog1)
    {
        activity = activity1;
        dialog = dialog1;
    }

    @Override
    public final void parseInfo(UpdataManager updatamanager, String s)
    {
        // Dismissal is queued before any checks, so the dialog closes even when the response is
        // null or malformed.
        activity.runOnUiThread(new UpdateUitl$1$1(this, dialog));
        if (updatamanager == null || s == null)
        {
            return;
        }
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // optInt gives 0 for a missing R, which skips the update. Inside the branch, optString
            // turns missing keys into empty strings rather than nulls.
            if (jsonobject.optInt("R") == 200)
            {
                s = jsonobject.optString("edition");
                String s1 = jsonobject.optString("link");
                String s2 = jsonobject.optString("content");
                String s3 = jsonobject.optString("is_update");
                updatamanager.latestVersion = s;
                updatamanager.downloadUrl = s1;
                updatamanager.updateMessage = s2;
                updatamanager.updateStatus = s3;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

}
