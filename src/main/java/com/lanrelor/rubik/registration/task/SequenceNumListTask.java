/*
 * Paged task that loads queue-number rows and shows each page on a SequenceNumListActivity. Items
 * come from the response's "list" array through ParseUtil.parseList. execute starts with refresh,
 * loadMore fetches later pages, and isLastPage negates hasMore.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.SequenceNumListActivity;
import com.lanrelor.rubik.registration.model.SequenceNumModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class SequenceNumListTask extends RequestCallBackAdapter implements ListPagerRequestListener
{
    //查询排号的请求
    public AppHttpPageRequest request;

    public SequenceNumListTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest( activity, this );
        request.apiName = "G002012";
    }

    @Override
    public final Object parseResponse(JSONObject json)
    {
        JSONArray array = json.optJSONArray( "list" );

        ArrayList<SequenceNumModel> items = new ArrayList<SequenceNumModel>();

        ParseUtil.parseList( items, array, SequenceNumModel.class );

        return items;
    }

    @Override
    public final void onSuccess(Object result)
    {
        ArrayList<SequenceNumModel> items = ( ArrayList<SequenceNumModel> ) result;
        // Tests the listener field with instanceof instead of casting, so a listener of any other
        // type simply receives nothing.
        if ( listener instanceof SequenceNumListActivity )
        {
            ((SequenceNumListActivity) listener).showSequenceNums(items);
        }
    }

    @Override
    public final void execute() {
        // refresh is used for the first load and request for later pages, both on the same public
        // request, to which callers can add parameters.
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
