/*
 * Login contract: the persneter takes a parameter map, the mode returns the server's wrapped
 * UserBean response, and the view's single callback receives the whole BaseObjectBean rather than
 * just the user.
 */
package com.sd.home.request.mvp.login;

import io.reactivex.Observable;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.bean.UserBean;
import com.winks.utils.base.BaseView;

import java.util.Map;

public interface LoginConcart {
    interface view extends BaseView {
        void requestLoginSuccess(BaseObjectBean<UserBean> response);
    }

    interface persneter {
        void login(Map<String, Object> params);
    }

    interface mode {
        Observable<BaseObjectBean<UserBean>> login(Map<String, Object> params);
    }

}
