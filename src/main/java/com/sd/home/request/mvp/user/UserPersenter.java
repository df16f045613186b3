/*
 * Deletes a user: shows loading, runs the request on io threads bound to the view's lifecycle, and
 * after hiding loading passes both a successful answer and a request error to
 * requestUserInfoSuccess. A network error only hides loading, so the view gets no callback for it.
 */
package com.sd.home.request.mvp.user;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.base.RequestSubscribe;
import com.sd.home.request.base.RxLifeCycleUtils;
import com.sd.home.request.base.RxThreadUtil;
import com.sd.home.request.bean.UserBean;
import com.winks.utils.base.BasePresenter;

public class UserPersenter extends BasePresenter<UserConcart.view> implements UserConcart.persenter {
    private UserMode mode = new UserMode();

    @Override
    public void deleteUser(String userId) {
        // With no view attached nothing is sent, since every callback goes through mView.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mode.deleteUser(userId)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean<UserBean>>() {
                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.hideLoading();
                        // After a thrown error that is not an IOException, this bean carries only
                        // the message, with success false and no data.
                        mView.requestUserInfoSuccess(response);
                    }

                    @Override
                    protected void onRequestSuccess(BaseObjectBean<UserBean> data) {
                        mView.hideLoading();
                        mView.requestUserInfoSuccess(data);
                    }
                });
    }
}
