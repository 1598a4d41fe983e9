/*
 * Runnable that dismisses the update-check loading dialog, doing nothing when the dialog is null
 * or already closed. This lets it run unconditionally.
 */
package zj.health.patient.activitys;

import android.app.Dialog;

class UpdateUitl$1$1
    implements Runnable
{

    final UpdateUitl$1 parent;
    private final Dialog dialog;

    UpdateUitl$1$1(UpdateUitl$1 parent, Dialog dialog)
    {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
}
