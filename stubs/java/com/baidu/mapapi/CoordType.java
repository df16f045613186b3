// Stand-in for the Baidu map SDK's CoordType, as passed to SDKInitializer.setCoordType.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
