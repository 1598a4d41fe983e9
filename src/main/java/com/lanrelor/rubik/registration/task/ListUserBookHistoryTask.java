/*
 * Paged task that loads the user's booking history and appends each page to a
 * UserBookHistoryFragment. No request parameters are set here. execute begins with refresh, and
 * loadMore requests the next page from the same pager. isLastPage is true once hasMore reports
 * false.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.UserBookHistoryFragment;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListUserBookHistoryTask extends RequestCallBackAdapter implements ListPagerRequestListener
{
    private AppHttpPageRequest request;

    public ListUserBookHistoryTask( Activity activity, Object listener )
    {
        super( activity, listener );
        request = new AppHttpPageRequest( activity, this );
        request.apiName = "G002009";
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

        ArrayList<ListItemRegisterBookHistoryModel> items = new ArrayList<ListItemRegisterBookHistoryModel>();

        // ParseUtil.parseList reads the "list" array into ListItemRegisterBookHistoryModel
        // objects, whose constructor expects each element to be a JSON object.
        ParseUtil.parseList( items, array, ListItemRegisterBookHistoryModel.class );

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
        ArrayList<ListItemRegisterBookHistoryModel> items = ( ArrayList<ListItemRegisterBookHistoryModel> ) result;

        // The listener must be a UserBookHistoryFragment, or this cast throws ClassCastException.
        UserBookHistoryFragment fragment = ( UserBookHistoryFragment ) getListener();

        fragment.appendItems( items );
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
