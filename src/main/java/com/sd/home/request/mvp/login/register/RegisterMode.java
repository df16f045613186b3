/*
 * Forwards each call to the Api of RequestManager.getInstance(), fetched on every call so a
 * changed home.api setting reaches the next request.
 */
package com.sd.home.request.mvp.login.register;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.base.RequestManager;
import com.sd.home.request.bean.UserBean;

import java.util.Map;

import io.reactivex.Observable;

public class RegisterMode implements RegisterConcart.mode {
    @Override
    public Observable<BaseObjectBean<String>> getImageVerify() {
        // Only builds the request; the presenter's subscribe sends it.
        return RequestManager.getInstance().getApi.getImageVerify();
    }

    @Override
    public Observable<BaseObjectBean<String>> getPhoneVerify(Map<String, Object> params) {
        return RequestManager.getInstance().getApi.getPhoneVerify(params);
    }

    @Override
    public Observable<BaseObjectBean<UserBean>> register(Map<String, Object> params) {
        // The map is passed through as given; no fields are added here.
        return RequestManager.getInstance().getApi.register(params);
    }

    @Override
    public Observable<BaseObjectBean> changePas(Map<String, Object> params) {
        return RequestManager.getInstance().getApi.changePas(params);
    }
}
