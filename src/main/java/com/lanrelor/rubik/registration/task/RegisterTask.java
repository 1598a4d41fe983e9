/*
 * Submits one registration request and reports the parsed result to the activity that owns the
 * task. Callers fill the request through addParams. parseResponse wraps the response in a
 * RegisterResult, and onSuccess forwards it to showRegisterDetail on the matching activity type.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterActivity;
import com.lanrelor.rubik.registration.RegisterWithBoundTreatecardActivity;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class RegisterTask extends RequestCallBackAdapter
{
    public AppHttpRequest request;

    public RegisterTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest(activity, this);
        request.apiName = "G002007";
    }

    public final void addParams( Map params )
    {
        // Every key must be a String, since the key set is cast to Set<String>; each value is
        // handed to request.add unchanged.
        for( String key : ( Set<String> ) params.keySet() )
        {
            request.add( key, params.get( key ) );
        }
    }

    @Override
    public final Object parseResponse( JSONObject json )
    {
        RegisterResult result = new RegisterResult( json );

        return result;
    }

    @Override
    public final void onSuccess( Object result )
    {
        RegisterResult result1 = ( RegisterResult ) result;

        // Only RegisterActivity and RegisterWithBoundTreatecardActivity receive the result; with
        // any other activity it is dropped.
        if ( activity instanceof RegisterActivity )
        {
            ( ( RegisterActivity ) activity ).showRegisterDetail( result1 );
        }
        else if ( activity instanceof RegisterWithBoundTreatecardActivity )
        {
            ( ( RegisterWithBoundTreatecardActivity ) activity ).showRegisterDetail( result1 );
        }
    }
}
