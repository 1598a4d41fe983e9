/*
 * Exit listener that finishes the current activity. When that activity is not the configured home
 * class, it also starts the home activity with the intent flags 0x24000000 and an exit extra set
 * to true.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.resource.AppContext;
import com.pelvofen.updata.manager.UpdataManager;

class UpdateUitl$2
    implements UpdataManager.OnExitListener
{

    private final Activity activity;

    UpdateUitl$2(Activity activity1)
    {
        activity = activity1;
    }

    @Override
    public final void onExit()
    {
        activity.finish();
        // The class comparison stops the home activity from relaunching itself when it is the one
        // being finished.
        if (activity.getClass() != AppContext.getInstance().getHomeClass())
        {
            Intent intent = new Intent(activity, AppContext.getInstance().getHomeClass());
            intent.addFlags(0x24000000);
            intent.putExtra("exit", true);
            activity.startActivity(intent);
        }
    }
}
