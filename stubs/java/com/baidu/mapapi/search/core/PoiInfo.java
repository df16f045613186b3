// Stand-in for the Baidu search SDK's PoiInfo: a place found by GeoCoder (from android.location.Geocoder).
// A plain class, so the app can write it to JSON with Gson and read it back.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
