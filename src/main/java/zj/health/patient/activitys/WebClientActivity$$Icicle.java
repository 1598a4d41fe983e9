/*
 * Saves and restores WebClientActivity's header type, name, url and content type in a Bundle under
 * BASE_KEY-prefixed keys that must match between save and restore.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

final class WebClientActivity$$Icicle
{
    private static final String BASE_KEY = "zj.health.patient.activitys.WebClientActivity$$Icicle.";

    private WebClientActivity$$Icicle()
    {
    }

    public static void saveInstanceState(WebClientActivity target, Bundle bundle)
    {
        bundle.putInt("zj.health.patient.activitys.WebClientActivity$$Icicle.header_type", target.headerType);
        bundle.putString("zj.health.patient.activitys.WebClientActivity$$Icicle.name", target.name);
        bundle.putString("zj.health.patient.activitys.WebClientActivity$$Icicle.url", target.url);
        bundle.putInt("zj.health.patient.activitys.WebClientActivity$$Icicle.type", target.type);
    }

    /**
     * A null bundle leaves the target untouched, and missing keys restore as 0 or null. A restored
     * url can still be replaced in onCreate when type is 0.
     */
    public static void restoreInstanceState(WebClientActivity target, Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        } else
        {
            target.headerType = bundle.getInt("zj.health.patient.activitys.WebClientActivity$$Icicle.header_type");
            target.name = bundle.getString("zj.health.patient.activitys.WebClientActivity$$Icicle.name");
            target.url = bundle.getString("zj.health.patient.activitys.WebClientActivity$$Icicle.url");
            target.type = bundle.getInt("zj.health.patient.activitys.WebClientActivity$$Icicle.type");
            return;
        }
    }
}
