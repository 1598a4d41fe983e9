/*
 * Paged task that loads the sub-departments of one department and appends them to a
 * DepartListSubFragment. The department id is set on the request once in the constructor, so every
 * page asks for the same department. execute starts the listing with refresh, and loadMore fetches
 * the next page with request. isLastPage reads hasMore from the same pager.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.DepartListSubFragment;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ListRegisterDepartSubTask extends RequestCallBackAdapter implements ListPagerRequestListener
{
    // 获得二级科室
    private AppHttpPageRequest request;

    public ListRegisterDepartSubTask(Activity activity, Object listener, String deptId ) {
        super(activity, listener);
        request = new AppHttpPageRequest( activity ,this );
        request.add( "dept_id", deptId );
        request.apiName = "G002013";
    }

    @Override
    public final int getType()
    {
        return 0;
    }

    @Override
    public final Object parseResponse( JSONObject json )
    {
        // Expects a "list" array in the response. An empty array yields an empty list, which is
        // still passed to the fragment.
        JSONArray array = json.optJSONArray( "list" );

        ArrayList<ListItemRegisterDepartModel> items = new ArrayList<ListItemRegisterDepartModel>();

        for ( int i = 0; i < array.length(); i++ )
        {
            // optJSONObject gives null for an element that is not an object, and the model
            // constructor then leaves that item's fields null.
            final JSONObject object = array.optJSONObject( i );
            final ListItemRegisterDepartModel item = new ListItemRegisterDepartModel( object );
            items.add( item );
        }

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
        ArrayList<ListItemRegisterDepartModel> items = ( ArrayList<ListItemRegisterDepartModel> ) result;

        // The listener passed to the constructor must be a DepartListSubFragment, or this cast
        // fails.
        DepartListSubFragment fragment = ( DepartListSubFragment ) getListener();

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
