/*
 * Holds four image urls, one per corner, set through the constructor; they stay publicly
 * replaceable and nulls are not checked.
 */
package com.sd.home.bean;

/**
 * Four corner image urls in public mutable fields.
 */
public class ExampleBean {
    public String topLeftUrl;
    public String topRightUrl;
    public String bottomLeftUrl;
    public String bottomRightUrl;

    public ExampleBean(String topLeftUrl, String topRightUrl, String bottomLeftUrl, String bottomRightUrl) {
        this.topLeftUrl = topLeftUrl;
        this.topRightUrl = topRightUrl;
        this.bottomLeftUrl = bottomLeftUrl;
        this.bottomRightUrl = bottomRightUrl;
    }


}
