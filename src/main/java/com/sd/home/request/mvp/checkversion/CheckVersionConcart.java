/*
 * Contract for the version check: the persenter takes an app name, the mode sends a parameter map,
 * and the view receives the result string.
 */
package com.sd.home.request.mvp.checkversion;

import io.reactivex.Observable;

import com.winks.utils.base.BaseView;

import java.util.Map;

public interface CheckVersionConcart {
    interface view extends BaseView {
        void onSuccess(String result);
    }

    interface persenter {
        void checkVersion(String name);
    }

    interface mode {
        Observable<String> checkVersion(Map<String, String> map);
    }

}
