/*
 * Request callback that treats a successful response as a login result. parseResponse writes the
 * session value from key S and the logged-in flag into the static AppContext. It then builds a
 * UserModel from a nested user object when one is present, or from the whole response otherwise.
 * handleMessage asks the activity to refresh its user display. Every other callback is empty or
 * returns 0.
 */
package zj.health.patient.activitys;

import android.os.Message;

import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.user.model.UserModel;
import com.pelvofen.httpclient.RequestCallback;

import org.json.JSONObject;

class HomeActivity$1
    implements RequestCallback
{

    final HomeActivity activity;

    HomeActivity$1(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object parseResponse(JSONObject jsonobject)
    {
        // optString yields an empty string rather than null when S is absent, and isLoggedIn is
        // set to true in either case.
        AppContext.session = jsonobject.optString("S");
        AppContext.isLoggedIn = true;
        // A response shaped like {"user":{...}} uses the inner object, while a flat response is
        // passed to UserModel as it is.
        if (jsonobject.has("user"))
        {
            return new UserModel(jsonobject.optJSONObject("user"));
        } else
        {
            return new UserModel(jsonobject);
        }
    }

    @Override
    public final void onSuccess(Object obj)
    {
    }

    @Override
    public final void handleMessage(Message message)
    {
        activity.updateUserState();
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
