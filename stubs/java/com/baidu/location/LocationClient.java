// Stand-in for the Baidu location SDK's LocationClient. start() hands the registered listeners one fix on
// the main thread: the newest last known location of
// Android's LocationManager over gps (when open), network and passive; address parts and nearby place
// names from android.location.Geocoder when asked for. Without a fix the BDLocation carries
// TypeServerError (location permission refused) or TypeCriteriaException (no fix known).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER};

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private final Runnable mFix = this::deliver;
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mFix);
    }

    /** No fix is handed on after stop(), including one already posted. */
    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mFix);
    }

    private void deliver() {
        if (!mStarted) {
            return;
        }
        BDLocation location = locate();
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        boolean permitted = false;
        for (String provider : PROVIDERS) {
            if (manager == null || (LocationManager.GPS_PROVIDER.equals(provider) && !mOption.openGps)) {
                continue;
            }
            try {
                Location fix = manager.getLastKnownLocation(provider);
                permitted = true;
                if (fix != null && (mOption.simulateGps || !fix.isFromMockProvider())
                        && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            } catch (SecurityException e) {
                // this provider is not allowed to the app
            }
        }
        if (best == null) {
            result.locType = permitted ? BDLocation.TypeCriteriaException : BDLocation.TypeServerError;
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = best.getLatitude();
        result.longitude = best.getLongitude();
        if (mOption.isNeedAddress || mOption.isNeedPoiList) {
            describe(result);
        }
        return result;
    }

    private void describe(BDLocation result) {
        List<Address> found;
        try {
            found = new Geocoder(mContext).getFromLocation(result.latitude, result.longitude,
                    mOption.isNeedPoiList ? 5 : 1);
        } catch (IOException | IllegalArgumentException e) {
            return; // no geocoder service or no network: the fix stays without an address
        }
        if (found == null || found.isEmpty()) {
            return;
        }
        if (mOption.isNeedAddress) {
            Address a = found.get(0);
            result.province = orEmpty(a.getAdminArea());
            result.city = orEmpty(a.getLocality() != null ? a.getLocality() : a.getAdminArea());
            result.district = orEmpty(a.getSubLocality());
            result.town = ""; // Android's Address has no township part
            result.street = orEmpty(a.getThoroughfare());
        }
        if (mOption.isNeedPoiList) {
            result.poiList = new ArrayList<>();
            for (Address a : found) {
                if (a.getFeatureName() != null) {
                    result.poiList.add(new Poi(a.getFeatureName()));
                }
            }
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
