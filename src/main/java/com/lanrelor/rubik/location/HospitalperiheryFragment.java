/*
 * Pages through nearby places of one category around a coordinate and reports them to
 * HospitalperiheryActivity over the event bus. flag, longitude and latitude come from
 * newInstance's arguments on a fresh start, or from saved state after recreation. createPager
 * copies them into the HospitalPeriheryListTask request. Each appended page and each message
 * handled by the base class is posted as a HospitalPeriheryEvent, and a tapped row is posted as a
 * LocationEvent.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.github.dalvora.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.adapter.ListItemHospitalPeriheryAdapter;
import com.lanrelor.rubik.location.event.HospitalPeriheryEvent;
import com.lanrelor.rubik.location.event.LocationEvent;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;
import com.lanrelor.rubik.location.task.HospitalPeriheryListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class HospitalperiheryFragment extends PagedItemFragment {


    public static HospitalperiheryFragment newInstance(int flag,double longitude,double latitude) {
        HospitalperiheryFragment fragment = new HospitalperiheryFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putDouble("longitude", longitude);
        args.putDouble("latitude", latitude);
        fragment.setArguments(args);
        return fragment;
    }

   /**
    * Category code from 1 to 4. The activity changes it directly when reusing this fragment, and
    * it is sent with every appended page.
    */
   int flag;
    double longitude;
    double latitude;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh fragment reads newInstance's arguments. A recreated one restores the saved
        // values instead, which keeps any flag the activity changed after creation.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
            	flag = args.getInt("flag");
            	longitude = args.getDouble("longitude");
            	latitude = args.getDouble("latitude");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final List createItems() {
        return new ArrayList<ListItemHospitalPeriheryModel>();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
    	HospitalPeriheryListTask pager = new HospitalPeriheryListTask(getActivity(), this);
    	// The request is built from the field values at the moment the pager is created. Later
    	// flag changes reach it only through the activity's own request.add call.
    	int flag=this.flag;
    	double longitude =this.longitude;
    	double latitude=this.latitude;
    	
        pager.request.add("flag",flag);
        pager.request.add("longitude", longitude);
        pager.request.add("latitude", latitude);
        return pager;
    }

    @Override
    public final void onMessage(Message message) {
        super.onMessage(message);
        // Posted after the base class handles the message; the event carries whether the list is
        // empty and the message's what code.
        BusProvider.getBus().post(new HospitalPeriheryEvent(isItemsEmpty(), message.what));
    }

    @Override
    public final void appendItems(List items) {
        super.appendItems(items);
        BusProvider.getBus().post(new HospitalPeriheryEvent(items, flag));
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemHospitalPeriheryAdapter(getActivity(), items);
    }

    @Override
    public final void onListItemClick(ListView lv, View view, int position, long id) {
        super.onListItemClick(lv, view, position, id);
        // Only the row's coordinates travel in the event; the activity adds the hospital's title
        // and address.
        ListItemHospitalPeriheryModel item = (ListItemHospitalPeriheryModel) lv.getItemAtPosition(position);
        LocationEvent event=new LocationEvent(item.latitude,item.longitude);
        BusProvider.getBus().post(event);
    }

}
