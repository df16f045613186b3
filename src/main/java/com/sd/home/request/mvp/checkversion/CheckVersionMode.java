/*
 * Sends the parameter map to a fixed checkVersion endpoint through the shared RequestManager API
 * and returns the response string as an Observable.
 */
package com.sd.home.request.mvp.checkversion;

import io.reactivex.Observable;

import com.sd.home.request.base.RequestManager;

import java.util.Map;

public class CheckVersionMode implements CheckVersionConcart.mode {
    @Override
    public Observable<String> checkVersion(Map<String, String> params) {
        return RequestManager.getInstance().getApi.checkVersion("https://api.app.example/checkVersion",params);
    }
}
