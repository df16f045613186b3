package com.sd.home.request.mvp.login.register;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.base.RequestSubscribe;
import com.sd.home.request.base.RxLifeCycleUtils;
import com.sd.home.request.base.RxThreadUtil;
import com.winks.utils.base.BasePresenter;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Each request hides loading when it ends; answers and request errors go to the view's callback,
 * a network error only hides loading.
 */
public class RegisterPersenter extends BasePresenter<RegisterConcart.view> implements RegisterConcart.persenter {
    private RegisterMode mode = new RegisterMode();

    /** The view callback a request's answer or request error goes to. */
    private interface Answer<T> {
        void accept(T bean);
    }

    @Override
    public void getImageVerify() {
        request(mode.getImageVerify(), bean -> mView.requestImageVerifySuccess(bean));
    }

    /**
     * The typed image code is sent with params; the image code dialog closes once the SMS code is
     * sent.
     */
    @Override
    public void getPhoneVerify(Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        mView.showVerifyLoading();
        request(mode.getPhoneVerify(params), bean -> {
            if (bean.isSuccess()) {
                mView.hindVerifyDialog();
            }
            mView.requestPhoneVerifySuccess(bean);
        });
    }

    @Override
    public void register(Map<String, Object> params) {
        request(mode.register(params), bean -> mView.requestRegisterSuccess(bean));
    }

    @Override
    public void changePas(Map<String, Object> params) {
        request(mode.changePas(params), bean -> mView.requestChangePasSuccess(bean));
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseObjectBean> void request(Observable<T> observable, Answer<T> answer) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        observable
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<T>() {
                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.hideLoading();
                        answer.accept((T) response);
                    }

                    @Override
                    protected void onRequestSuccess(T data) {
                        mView.hideLoading();
                        answer.accept(data);
                    }
                });
    }
}
