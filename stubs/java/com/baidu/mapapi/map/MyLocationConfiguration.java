// Stand-in for the Baidu map SDK's MyLocationConfiguration (how the location layer is drawn). The
// renderer is not rebuilt, so BaiduMap only accepts it.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Bitmap customMarker) {
        // nothing is drawn, so nothing is kept
    }
}
