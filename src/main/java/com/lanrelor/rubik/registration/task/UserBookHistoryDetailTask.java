/*
 * Loads one registration's detail in a single request and shows it on a
 * UserRegisterDetailActivity. While parsing, it writes the user name from AppConfig and the
 * response's id into fields of that activity. It then builds the UserRegisterDetailModel that
 * onSuccess passes to showDetail. Paging is not used: loadMore does nothing and isLastPage is
 * true.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UserBookHistoryDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener
{

    public AppHttpRequest request;

    public UserBookHistoryDetailTask( Activity activity, Object listener )
    {
        super( activity, listener );
        request = new AppHttpRequest( activity, this );
        request.apiName = "G002010";
    }

    @Override
    public final int getType()
    {
        return 0;
    }

    @Override
    public final Object parseResponse( JSONObject json )
    {
        UserRegisterDetailActivity activity = ( UserRegisterDetailActivity ) getListener();
        // parseResponse produces the object onSuccess receives, so cardNo and orderNum are already
        // set on the activity when showDetail is called.
        activity.cardNo = AppConfig.getInstance( activity ).getUserName();
        // orderNum holds the same "id" value that the model stores in its id field.
        activity.orderNum = json.optString( "id" );
        return new UserRegisterDetailModel( json );
    }

    @Override
    public final int getDefaultCode()
    {
        return -1;
    }

    @Override
    public final void onSuccess( Object result )
    {
        UserRegisterDetailModel model = (UserRegisterDetailModel) result;
        UserRegisterDetailActivity activity = (UserRegisterDetailActivity) getListener();
        activity.showDetail( model );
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
        return true;
    }
}
