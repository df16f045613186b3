/*
 * Fetches the body of any caller-supplied URL through the shared RequestManager API as a string
 * Observable.
 */
package com.sd.home.request.mvp.html;

import io.reactivex.Observable;

import com.sd.home.request.base.RequestManager;

public class HtmlMode implements HtmlConcart.mode {
    @Override
    public Observable<String> getHtmlData(String url) {
        return RequestManager.getInstance().getApi.getHtmlData(url);
    }
}
