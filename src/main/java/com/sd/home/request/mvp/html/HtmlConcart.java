/*
 * Contract for loading an HTML page: the mode fetches the raw text for a URL, and the view
 * receives a generic typed result.
 */
package com.sd.home.request.mvp.html;

import io.reactivex.Observable;

import com.winks.utils.base.BaseView;

public interface HtmlConcart {
    interface view<T> extends BaseView {
        void requestSuccess(T t);
    }

    interface persenter {
        void getHtmlData(String url);
    }

    interface mode {
        Observable<String> getHtmlData(String url);
    }

}
