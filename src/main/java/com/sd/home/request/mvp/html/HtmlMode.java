package com.sd.home.request.mvp.html;

import b.a.i_2;

import com.sd.home.request.base.RequestManager;

public class HtmlMode implements HtmlConcart.mode {
    @Override
    public i_2<String> getHtmlData(String url) {
        // The url is passed through as given, with no base URL or parameters added.
        return RequestManager.getInstance().getApi.getHtmlData(url);
    }
}
