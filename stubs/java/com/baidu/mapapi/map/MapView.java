// Stand-in for the Baidu map SDK's MapView: a FrameLayout usable from layout XML that owns one BaiduMap.
// No tiles are drawn. After onDestroy the map reports nothing more.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap();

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
}
