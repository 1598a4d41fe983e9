/*
 * Request callback for the home banner. It hands the raw response through unchanged. On success it
 * persists the list array through HomePageConfig, reloads it into the activity's pagerItems, and
 * installs a fresh HomePagerAdapter on bannerPager. It then adds one indicator dot per list entry,
 * refreshes the adapter and enables paging changes. The work touches the activity's views
 * directly, so it relies on onSuccess running where UI access is allowed.
 */
package zj.health.patient.activitys;

import android.os.Message;

import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.pelvofen.httpclient.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeActivity$2
    implements RequestCallback
{

    final HomeActivity activity;

    HomeActivity$2(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object parseResponse(JSONObject jsonobject)
    {
        return jsonobject;
    }

    @Override
    public final void handleMessage(Message message)
    {
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // obj is reused to hold the list array, and it may be null when the response has no list
        // key.
        obj = ((JSONObject)obj).optJSONArray("list");
        HomePageConfig.saveHomePagerItems(activity.getApplicationContext(), ((JSONArray) (obj)));
        // The pager items shown come from what HomePageConfig loads back, not directly from the
        // array just received.
        HomePageConfig.loadHomePagerItems(activity, activity.pagerItems);
        activity.pagerAdapter = new HomePagerAdapter(activity, activity.pagerItems);
        activity.bannerPager.setAdapter(activity.pagerAdapter);
        // Dots are added only when a list was present. For a three-item list, addDots receives 3.
        if (obj != null)
        {
            activity.addDots(((JSONArray) (obj)).length());
        }
        activity.pagerAdapter.notifyDataSetChanged();
        activity.bannerPager.setChange(true);
    }

    @Override
    public final int getType()
    {
        return 0;
    }

    @Override
    public final int getCode(int i)
    {
        return 0;
    }

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onFinish()
    {
    }
}
