/*
 * Loads an HTML page for an attached view and shows a loading indicator while the request runs. A
 * non-empty body is turned into an HtmlDetailsBean by JsoupUtils and passed to requestSuccess. The
 * request is bound to the view lifecycle and scheduled through RxThreadUtil.
 */
package com.sd.home.request.mvp.html;

import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.base.RequestSubscribe;
import com.sd.home.request.base.RxLifeCycleUtils;
import com.sd.home.request.base.RxThreadUtil;
import com.winks.utils.base.BasePresenter;

public class HtmlPersenter extends BasePresenter<HtmlConcart.view> implements HtmlConcart.persenter{
    private HtmlMode mode = new HtmlMode();
    @Override
    public void getHtmlData(String url) {
        if (!isViewAttached()){
            return ;
        }
        // Each of the three callbacks below calls hideLoading, which balances this call.
        mView.showLoading();
        mode.getHtmlData(url)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<String>() {
                    @Override
                    protected void onNetWorkError() {
                        // A network error only hides the indicator and calls no requestSuccess,
                        // whereas a request error delivers null.
                        mView.hideLoading();
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.hideLoading();
                        mView.requestSuccess(null);
                    }

                    @Override
                    protected void onRequestSuccess(String data) {
                        mView.hideLoading();
                        // A null or empty body skips parsing and delivers null, so the view sees
                        // the same null for an empty page as for a request error.
                        if(data ==null ||data.equals(""))         {
                            mView.requestSuccess(null);
                            return;
                        }

                        mView.requestSuccess(JsoupUtils.parseAgreeData(data));
                    }
                });
    }
}
