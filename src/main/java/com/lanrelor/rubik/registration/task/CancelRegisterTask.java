/*
 * Sends a single non-paged request and, on success, closes the current screen with a result code.
 * A loading dialog is shown in onStart and dismissed in handleMessage. The response body is
 * ignored, and onSuccess reports back to the calling activity through setResult before finish.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.DialogHelper;

public class CancelRegisterTask extends RequestCallBackAdapter implements ListPagerRequestListener
{

    public AppHttpRequest request;

    private Dialog dialog;

    public CancelRegisterTask(Activity activity, Object listener) {
        super(activity, listener);
        // The dialog is created once per task and reused, so onStart and handleMessage check
        // isShowing before showing or dismissing it.
        dialog = DialogHelper.createLoadingDialog( activity );
        request = new AppHttpRequest( activity, this );
        request.apiName = "G002008";
    }

    @Override
    public final int getType()
    {
        return -1;
    }

    @Override
    public final void onStart()
    {
        if ( !dialog.isShowing() )
        {
            dialog.show();
        }
    }

    @Override
    public final void handleMessage( Message message )
    {
        if ( dialog.isShowing() )
        {
            dialog.dismiss();
        }
    }

    @Override
    public final Object parseResponse( JSONObject json )
    {
        // Returns 1 for any response; the JSON content is not read.
        return 1;
    }

    @Override
    public final int getDefaultCode()
    {
        return -1;
    }

    @Override
    public final void onSuccess( Object result )
    {
        Intent intent = new Intent();
        // Result code 1002 with an empty Intent goes back to the starting activity; setResult must
        // come before finish for the code to be delivered.
        activity.setResult( 1002, intent );
        activity.finish();

    }

    @Override
    public final void execute()
    {
        request.request();
    }

    @Override
    public final void loadMore()
    {

    }

    @Override
    public final boolean isLastPage()
    {
        // Paging is not used: loadMore does nothing and this reports true.
        return true;
    }
}
