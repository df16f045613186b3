// Stand-in for the Baidu map SDK's MapView: a FrameLayout usable from layout XML that owns one BaiduMap.
// No tiles are drawn; a one-finger drag pans the map's centre (reported to the status listener as a
// gesture). After onDestroy the map reports nothing more.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap();
    private float mLastX;
    private float mLastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
        // nothing renders, so there is nothing to resume
    }

    public void onPause() {
        // nothing renders, so there is nothing to pause
    }

    public void onDestroy() {
        mMap.setOnMapStatusChangeListener(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float density = getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMap.startChange(BaiduMap.OnMapStatusChangeListener.REASON_GESTURE);
                break;
            case MotionEvent.ACTION_MOVE:
                mMap.dragBy((event.getX() - mLastX) / density, (event.getY() - mLastY) / density);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMap.finishChange();
                break;
            default:
                return true;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
