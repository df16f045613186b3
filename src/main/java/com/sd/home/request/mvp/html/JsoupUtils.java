/*
 * Parses an HTML string with Jsoup and keeps only the elements with the ql-editor class, written
 * back out as HTML, as the bean's display content.
 */
package com.sd.home.request.mvp.html;

import com.sd.home.bean.HtmlDetailsBean;

import org.jsoup.Jsoup;

public class JsoupUtils {
    /**
     * If no element has that class, context is an empty string.
     */
    public static HtmlDetailsBean parseAgreeData(String htmlResuorce){
        HtmlDetailsBean bean = new HtmlDetailsBean();

        //解析的内容我们用来展示
        bean.context = Jsoup.parse(htmlResuorce).getElementsByClass("ql-editor").toString();
        return bean;
    }
}
