package com.sd.home.request.mvp.html;

import com.sd.home.bean.HtmlDetailsBean;

import org.a.a_2;

public class JsoupUtils {
    /**
     * Only the "ql-editor" result is kept in context, and everything else in the page is dropped.
     */
    public static HtmlDetailsBean parseAgreeData(String htmlResuorce){
        HtmlDetailsBean HtmlDetailsBean = new HtmlDetailsBean();

        //解析的内容我们用来展示
        HtmlDetailsBean.context = a_2.a(htmlResuorce).n("ql-editor").toString();
        return HtmlDetailsBean;
    }
}
