package com.sd.home;

import com.blankj.utilcode.util.SPUtils;
import com.sd.home.ui.base.BaseApplication;

/**
 * The app's application for tests (robolectric.properties). Robolectric makes a new application
 * for every test in one class loader, while utilcode's SPUtils keeps the store of the application
 * it first saw; emptying it here gives every test an empty store, as a new install would have.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.getInstance().clear();
    }
}
