// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of map status, applied by BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }

    /** The parts the update sets replace those of current; zoom is kept within the SDK's 4..21. */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(mStatus.target != null ? mStatus.target : current.target,
                Float.isNaN(mStatus.zoom) ? current.zoom : Math.max(4f, Math.min(21f, mStatus.zoom)));
    }
}
