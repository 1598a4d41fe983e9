/*
 * Saves and restores three ImagesActivity fields in a Bundle under keys that share the BASE_KEY
 * prefix. The same key strings must be used in both methods, or restored values fall back to
 * Bundle defaults.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

final class ImagesActivity$$Icicle
{
    private static final String BASE_KEY = "zj.health.patient.activitys.ImagesActivity$$Icicle.";

    private ImagesActivity$$Icicle()
    {
    }

    public static void saveInstanceState(ImagesActivity target, Bundle bundle)
    {
        // The urls field is stored under a key ending in mUrls, and restore reads that same key.
        bundle.putStringArray("zj.health.patient.activitys.ImagesActivity$$Icicle.mUrls", target.urls);
        bundle.putInt("zj.health.patient.activitys.ImagesActivity$$Icicle.position", target.position);
        bundle.putString("zj.health.patient.activitys.ImagesActivity$$Icicle.title", target.title);
    }

    /**
     * A null bundle leaves the target unchanged. Keys absent from a non-null bundle give null
     * arrays or strings and 0 for position.
     */
    public static void restoreInstanceState(ImagesActivity target, Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        } else
        {
            target.urls = bundle.getStringArray("zj.health.patient.activitys.ImagesActivity$$Icicle.mUrls");
            target.position = bundle.getInt("zj.health.patient.activitys.ImagesActivity$$Icicle.position");
            target.title = bundle.getString("zj.health.patient.activitys.ImagesActivity$$Icicle.title");
            return;
        }
    }
}
