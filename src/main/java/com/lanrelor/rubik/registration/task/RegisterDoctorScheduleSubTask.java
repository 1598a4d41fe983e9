/*
 * Paged task that loads the entries under a doctor's schedule and passes each page to a
 * RegisterDoctorScheduleSubActivity through showSubSchedules. No parameters are set in the
 * constructor, so any must be added to the public request before execute runs refresh. loadMore
 * fetches later pages, and isLastPage negates hasMore.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDoctorScheduleSubActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorScheduleSub;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class RegisterDoctorScheduleSubTask extends RequestCallBackAdapter implements ListPagerRequestListener
{
    public AppHttpPageRequest request;

    public RegisterDoctorScheduleSubTask( Activity activity, Object listener )
    {
        super( activity, listener );
        request = new AppHttpPageRequest( activity, this );
        request.apiName = "G002004";
    }

    @Override
    public final int getType()
    {
        return 0;
    }

    @Override
    public final Object parseResponse( JSONObject json )
    {
        JSONArray array = json.optJSONArray( "list" );

        ArrayList<ListItemRegisterDoctorScheduleSub> items = new ArrayList<ListItemRegisterDoctorScheduleSub>();

        // Elements of the "list" array become ListItemRegisterDoctorScheduleSub objects, whose
        // constructor expects each element to be a JSON object.
        ParseUtil.parseList( items, array, ListItemRegisterDoctorScheduleSub.class );

        return items;
    }

    @Override
    public final int getDefaultCode()
    {
        return -1;
    }

    @Override
    public final void onSuccess( Object result )
    {
        ArrayList<ListItemRegisterDoctorScheduleSub> items = ( ArrayList<ListItemRegisterDoctorScheduleSub> ) result;

        // The listener must be a RegisterDoctorScheduleSubActivity; any other type makes this cast
        // throw.
        RegisterDoctorScheduleSubActivity activity = ( RegisterDoctorScheduleSubActivity ) getListener();

        activity.showSubSchedules( items );
    }

    @Override
    public final void execute()
    {
        request.refresh();
    }

    @Override
    public final void loadMore()
    {
        request.request();
    }

    @Override
    public final boolean isLastPage()
    {
        return !request.hasMore();
    }
}
