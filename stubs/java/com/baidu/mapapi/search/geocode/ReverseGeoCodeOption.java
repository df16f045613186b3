// Stand-in for the Baidu search SDK's ReverseGeoCodeOption: the point to look up and the most places wanted.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng mLocation;
    int mPageSize = 10;

    public ReverseGeoCodeOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    public ReverseGeoCodeOption pageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }
}
