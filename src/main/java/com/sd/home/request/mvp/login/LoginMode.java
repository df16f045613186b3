/*
 * Passes the caller's login parameters unchanged to the shared RequestManager API and returns the
 * wrapped UserBean response as an Observable for the presenter to subscribe to.
 */
package com.sd.home.request.mvp.login;

import io.reactivex.Observable;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.base.RequestManager;
import com.sd.home.request.bean.UserBean;

import java.util.Map;

public class LoginMode implements LoginConcart.mode {
    @Override
    public Observable<BaseObjectBean<UserBean>> login(Map<String, Object> params) {
        return RequestManager.getInstance().getApi.login(params);
    }
}
