/*
 * Pairs each presenter request with a mode call that returns the server answer and a view callback
 * that receives it, for the image code, SMS code, register and changePas requests.
 */
package com.sd.home.request.mvp.login.register;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.bean.UserBean;
import com.winks.utils.base.BaseView;

import java.util.Map;

import io.reactivex.Observable;

public interface RegisterConcart {
    /**
     * The request...Success callbacks get request errors too, so the view checks isSuccess.
     */
    interface view extends BaseView {
        void requestPhoneVerifySuccess(BaseObjectBean<String> object);

        void requestRegisterSuccess(BaseObjectBean<UserBean> object);

        /** data: a Base64 PNG of the image code. */
        void requestImageVerifySuccess(BaseObjectBean<String> object);

        /**
         * RegisterPersenter shows this before the SMS code request, in addition to showLoading.
         */
        void showVerifyLoading();

        /** Closes the image code dialog. */
        void hindVerifyDialog();

        void requestChangePasSuccess(BaseObjectBean object);
    }

    interface persenter {
        void getImageVerify();

        void getPhoneVerify(Map<String, Object> params);

        void register(Map<String, Object> params);

        void changePas(Map<String, Object> params);
    }

    /**
     * RegisterMode's observables are cold: nothing is sent until the presenter subscribes.
     */
    interface mode {
        Observable<BaseObjectBean<String>> getImageVerify();

        Observable<BaseObjectBean<String>> getPhoneVerify(Map<String, Object> params);

        Observable<BaseObjectBean<UserBean>> register(Map<String, Object> params);

        Observable<BaseObjectBean> changePas(Map<String, Object> params);
    }
}
