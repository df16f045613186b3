/*
 * Holds a title and context string in public fields; toString renders both quoted inside braces.
 */
package com.sd.home.bean;

public class HtmlDetailsBean {
    public String title;
    public String context;

    @Override
    public String toString() {
        return "HtmlDetailsBean{" +
                "title='" + title + '\'' +
                ", context='" + context + '\'' +
                '}';
    }
}
