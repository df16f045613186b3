package com.sd.home.request.bean;

/**
 * The version check's answer: status 1 means open url instead of the app's own pages.
 */
public class CheckVersionBean {
    private int status;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
