// Stand-in for the Baidu map SDK's SDKInitializer. Keeps the application context, which GeoCoder hands on
// to android.location.Geocoder. Coordinates are handed on as the device gives them, whatever the type set.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        // no conversion: the map, the location client and the geocoder all use the device's coordinates
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
