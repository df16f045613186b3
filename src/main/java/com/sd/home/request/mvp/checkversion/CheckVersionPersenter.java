/*
 * Runs the version check for an attached view. It builds name and platform parameters and calls
 * CheckVersionMode. The request is tied to the view's lifecycle and scheduled through
 * RxThreadUtil, and every outcome is reported through the view's single onSuccess callback.
 */
package com.sd.home.request.mvp.checkversion;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.base.RequestSubscribe;
import com.sd.home.request.base.RxLifeCycleUtils;
import com.sd.home.request.base.RxThreadUtil;
import com.winks.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CheckVersionPersenter extends BasePresenter<CheckVersionConcart.view> implements CheckVersionConcart.persenter{

    private CheckVersionMode mode = new CheckVersionMode();
    @Override
    public void checkVersion(String name) {
        // With no attached view there is nowhere to deliver the result, so no request is sent.
        if (!isViewAttached()){
            return;
        }

        Map<String, String> params = new HashMap<>();

        params.put("name", name);
        params.put("platform", "SD");
        mode.checkVersion(params)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<String>() {
                    @Override
                    protected void onNetWorkError() {
                        // Network errors and request errors both deliver null through onSuccess,
                        // so the view must read null as a failed check. No loading indicator is
                        // shown or hidden on any path.
                        mView.onSuccess(null);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.onSuccess(null);
                    }

                    @Override
                    protected void onRequestSuccess(String data) {
                        mView.onSuccess(data);
                    }
                });
    }
}
