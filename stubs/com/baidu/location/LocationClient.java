/*
 * Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not available): reports the device's
 * position to its listeners on the main thread, once on start() and then every scan span until stop().
 * The position is a setting: the system property "baidu.location" ("latitude,longitude"), else the app's
 * strings baidu_location_latitude and baidu_location_longitude.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    /** accuracy of the fix in metres */
    static final float RADIUS = 30f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        public void run() {
            BDLocation location = locate();
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** the position of the setting, or null when there is none */
    private BDLocation locate() {
        String setting = System.getProperty("baidu.location");
        if (setting == null) {
            String latitude = string("baidu_location_latitude");
            String longitude = string("baidu_location_longitude");
            setting = latitude == null || longitude == null ? null : latitude + "," + longitude;
        }
        if (setting == null) {
            return null;
        }
        String[] parts = setting.split(",");
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), RADIUS);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String string(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
