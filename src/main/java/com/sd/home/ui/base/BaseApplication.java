package com.sd.home.ui.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import org.litepal.LitePal;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);

        // utilcode initialises itself through its manifest's UtilsFileProvider; this build does not
        // merge library manifests, so the application is handed to it here.
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(false).setGlobalTag("winks").setLogHeadSwitch(false);

        // The map SDK is initialised before its coordinate type is set; after that, map
        // coordinates use BD09LL.
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }
}
