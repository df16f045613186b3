// Stand-in for the Baidu location SDK's BDAbstractLocationListener: LocationClient hands each fix to
// onReceiveLocation on the main thread.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
