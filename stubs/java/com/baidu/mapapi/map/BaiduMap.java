// Stand-in for the Baidu map SDK's BaiduMap, the controller of a MapView. Keeps the map status (centre,
// zoom) and the location layer's data; nothing is drawn (the renderer and map server are not rebuilt).
// setMapStatus and drags on the MapView report start / change / finish to the status listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    // The SDK opens on Beijing at zoom 12.
    private MapStatus mStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener mListener;
    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;

    public void setMapType(int type) {
        // only MAP_TYPE_NORMAL is used, and no tiles are drawn
    }

    public void setBuildingsEnabled(boolean enabled) {
        // no 3D buildings are drawn
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        if (!enabled) {
            mLocationData = null;
        }
    }

    /** Kept only while the location layer is enabled. */
    public void setMyLocationData(MyLocationData data) {
        if (mMyLocationEnabled) {
            mLocationData = data;
        }
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration config) {
        // the location layer is not drawn
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mListener = listener;
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    /** Applies the update at once; the listener hears start (old status), change and finish (new status). */
    public void setMapStatus(MapStatusUpdate update) {
        startChange(OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        moveTo(update.applyTo(mStatus));
        finishChange();
    }

    void startChange(int reason) {
        if (mListener != null) {
            mListener.onMapStatusChangeStart(mStatus);
            mListener.onMapStatusChangeStart(mStatus, reason);
        }
    }

    /** Moves the centre as a drag of (dx, dy) dp does on a Web Mercator map of 256 dp tiles. */
    void dragBy(float dx, float dy) {
        double degreesPerDp = 360 / (256 * Math.pow(2, mStatus.zoom));
        LatLng t = mStatus.target;
        double lat = t.latitude + dy * degreesPerDp * Math.cos(Math.toRadians(t.latitude));
        double lng = t.longitude - dx * degreesPerDp;
        lng = ((lng + 540) % 360) - 180;
        moveTo(new MapStatus(new LatLng(Math.max(-85, Math.min(85, lat)), lng), mStatus.zoom));
    }

    void finishChange() {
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
