/*
 * Sends a login request for an attached view and shows loading while it runs. The request is bound
 * to the view lifecycle and scheduled through RxThreadUtil, and the server's BaseObjectBean goes
 * to requestLoginSuccess. The user is not stored here.
 */
package com.sd.home.request.mvp.login;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.base.RequestSubscribe;
import com.sd.home.request.base.RxLifeCycleUtils;
import com.sd.home.request.base.RxThreadUtil;
import com.sd.home.request.bean.UserBean;
import com.winks.utils.base.BasePresenter;

import java.util.Map;

public class LoginPersenter extends BasePresenter<LoginConcart.view> implements LoginConcart.persneter {
    private LoginMode mode = new LoginMode();
    @Override
    public void login(Map<String, Object> params) {
        // Returns without sending anything if no view is attached to receive the response.
        if (!isViewAttached()){
            return ;
        }
        mView.showLoading();
        mode.login(params)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean<UserBean>>() {
                    @Override
                    protected void onNetWorkError() {
                        // A network error only hides loading and calls no view method, so the view
                        // gets no response object in this case.
                        mView.hideLoading();
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.hideLoading();
                        // A request error reaches the same requestLoginSuccess callback as a
                        // success, carrying the error wrapper, so the view must check the
                        // wrapper's contents rather than assume the login worked.
                        mView.requestLoginSuccess(response);
                    }

                    @Override
                    protected void onRequestSuccess(BaseObjectBean<UserBean> data) {
                        mView.hideLoading();
                        mView.requestLoginSuccess(data);
                    }
                });


    }
}
