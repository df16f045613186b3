/*
 * Wraps a user id in a one-entry form map and sends it to user/deleteUser through the current
 * RequestManager api.
 */
package com.sd.home.request.mvp.user;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.base.RequestManager;
import com.sd.home.request.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class UserMode implements UserConcart.mode {
    @Override
    public Observable<BaseObjectBean<UserBean>> deleteUser(String userId) {
        // A fresh map per call, so calls share no state.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return RequestManager.getInstance().getApi.deleteUser(params);
    }
}
