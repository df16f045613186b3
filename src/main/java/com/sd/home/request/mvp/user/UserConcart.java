package com.sd.home.request.mvp.user;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.bean.UserBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

public interface UserConcart {
    interface view extends BaseView {
        /**
         * Called on success and on a request error, so the view checks isSuccess itself.
         */
        void requestUserInfoSuccess(BaseObjectBean<UserBean> bean);
    }

    interface persenter {
        void deleteUser(String userId);
    }

    interface mode {
        Observable<BaseObjectBean<UserBean>> deleteUser(String userId);
    }
}
