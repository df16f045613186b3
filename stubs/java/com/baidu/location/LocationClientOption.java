// Stand-in for the Baidu location SDK's LocationClientOption. The options that change what LocationClient
// does here are kept (address, nearby places, GPS, simulated GPS); the others tune the SDK's
// positioning service, which this stand-in does not have, and are accepted as the callers set them.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    boolean isNeedAddress;
    boolean isNeedPoiList;
    boolean openGps;
    boolean simulateGps;

    public void setLocationMode(LocationMode mode) {
        // providers are chosen by setOpenGps: gps when open, network and passive always
    }

    public void setCoorType(String coorType) {
        // coordinates are handed on as the device gives them
    }

    public void setScanSpan(int scanSpan) {
        // one fix is given per start(); the callers ask for no more
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** "all" asks for the address, as setIsNeedAddress(true) does. */
    public void setAddrType(String addrType) {
        isNeedAddress = "all".equals(addrType);
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean notify) {
        // only tunes the SDK's own GPS polling
    }

    public void setIsNeedLocationDescribe(boolean isNeed) {
        // the description is not read by the callers
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
        isNeedPoiList = isNeed;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        // no location service process here
    }

    public void SetIgnoreCacheException(boolean ignore) {
        // no location cache here
    }

    /** When false, fixes from mock providers are not used. */
    public void setEnableSimulateGps(boolean enable) {
        simulateGps = enable;
    }

    public void setWifiCacheTimeOut(int timeOut) {
        // no Wi-Fi scan cache here
    }
}
