// Stand-in for the Baidu location SDK's BDLocation: one fix as LocationClient builds it from Android's
// LocationManager (coordinates) and android.location.Geocoder (address parts, nearby places).
// getLocType() uses the SDK's result codes.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType;
    // The SDK reports 4.9E-324 for both coordinates when there is no fix.
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    String province;
    String city;
    String district;
    String town;
    String street;
    List<Poi> poiList;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
