// Stand-in for the Baidu map SDK's BaiduMap, the controller of a MapView. Keeps the map status (centre,
// zoom); nothing is drawn (the renderer and map server are not rebuilt). setMapStatus reports start /
// change / finish to the status listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    // The SDK opens on Beijing at zoom 12.
    private MapStatus mStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener mListener;

    public void setMapType(int type) {
        // only MAP_TYPE_NORMAL is used, and no tiles are drawn
    }

    public void setBuildingsEnabled(boolean enabled) {
        // no 3D buildings are drawn
    }

    public void setMyLocationEnabled(boolean enabled) {
        // the location layer is not drawn
    }

    public void setMyLocationData(MyLocationData data) {
        // the location layer is not drawn
    }

    public void setMyLocationConfigeration(MyLocationConfiguration config) {
        // the location layer is not drawn
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mListener = listener;
    }

    /** Applies the update at once; the listener hears start (old status), change and finish (new status). */
    public void setMapStatus(MapStatusUpdate update) {
        startChange(OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        moveTo(update.applyTo(mStatus));
        finishChange();
    }

    private void startChange(int reason) {
        if (mListener != null) {
            mListener.onMapStatusChangeStart(mStatus);
            mListener.onMapStatusChangeStart(mStatus, reason);
        }
    }

    private void finishChange() {
        if (mListener != null) {
            mListener.onMapStatusChangeFinish(mStatus);
        }
    }

    private void moveTo(MapStatus status) {
        mStatus = status;
        if (mListener != null) {
            mListener.onMapStatusChange(status);
        }
    }
}
