// Stand-in for the Baidu search SDK's GeoCoder. reverseGeoCode answers on the main thread (a Handler post)
// with one PoiInfo per android.location.Geocoder address around the point; error is RESULT_NOT_FOUND when
// there is none and NETWORK_ERROR when the geocoder service cannot be reached. Hands on to
// android.location.Geocoder with the context given to SDKInitializer.initialize.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

/**
 * Places are looked up with Android's Geocoder, using the context kept by SDKInitializer, rather
 * than with Baidu's search service, so the names, addresses and cities come from the device's
 * geocoder.
 */
public class GeoCoder {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder(Context context) {
        mContext = context;
    }

    public static GeoCoder newInstance() {
        Context context = SDKInitializer.getContext();
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) has not been called");
        }
        return new GeoCoder(context);
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng point = option.mLocation;
        int pageSize = option.mPageSize;
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onGetReverseGeoCodeResult(lookUp(point, pageSize));
            }
        });
    }

    /** Answers still pending are dropped. */
    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    private ReverseGeoCodeResult lookUp(LatLng point, int pageSize) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        if (point == null) {
            return result;
        }
        List<Address> found;
        try {
            found = new Geocoder(mContext).getFromLocation(point.latitude, point.longitude, Math.max(1, pageSize));
        } catch (IOException e) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            return result;
        } catch (IllegalArgumentException e) {
            return result; // not a point on the earth
        }
        if (found != null) {
            for (Address a : found) {
                PoiInfo info = toPoiInfo(a, point);
                if (info.name != null) {
                    result.poiList.add(info);
                }
            }
        }
        if (!result.poiList.isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        return result;
    }

    private static PoiInfo toPoiInfo(Address a, LatLng point) {
        PoiInfo info = new PoiInfo();
        StringBuilder parts = new StringBuilder();
        for (String part : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare(),
                a.getSubThoroughfare()}) {
            if (part != null && parts.indexOf(part) < 0) {
                parts.append(part);
            }
        }
        info.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0)
                : parts.length() > 0 ? parts.toString() : null;
        info.name = a.getFeatureName() != null ? a.getFeatureName() : info.address;
        info.city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
        info.location = a.hasLatitude() && a.hasLongitude() ? new LatLng(a.getLatitude(), a.getLongitude()) : point;
        return info;
    }
}
