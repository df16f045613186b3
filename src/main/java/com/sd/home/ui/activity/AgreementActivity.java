/*
 * Picks the title and page path from the type extra, asks HtmlPersenter to fetch that page, and
 * shows the answer's context field as styled HTML text. A cancelable loading dialog covers the
 * request and is dismissed when the activity is destroyed.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.home.R;
import com.sd.home.bean.HtmlDetailsBean;
import com.sd.home.request.mvp.html.HtmlConcart;
import com.sd.home.request.mvp.html.HtmlPersenter;
import com.winks.utils.base.BaseMVPActivity;
import com.winks.utils.dialog.LoadingDialog;

/**
 * The user agreement (type 1) or the privacy policy (type 0), fetched from the server.
 */
public class AgreementActivity extends BaseMVPActivity<HtmlPersenter> implements HtmlConcart.view<HtmlDetailsBean> {
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;
    @BindView(R.id.agreement_content)
    TextView mContent;

    /**
     * The same object createPresenter returns; initView uses it, so createPresenter must run
     * first.
     */
    private HtmlPersenter mHtmlPersenter;
    private LoadingDialog mLoadingDialog;

    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_agreement;
    }

    @Override
    protected HtmlPersenter createPresenter() {
        mHtmlPersenter = new HtmlPersenter();
        return mHtmlPersenter;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        // Only 1 means the user agreement: a missing extra gives 1, while 0 or any other number
        // gives the privacy policy.
        boolean user = getIntent().getIntExtra("type", 1) == 1;
        mNavigationBarLeftBackBox.setVisibility(View.VISIBLE);
        mNavigationBarTitle.setText(getResources().getString(user ? R.string.user_agreement : R.string.privacy_policy));
        // Cancelable, so the user can close the dialog while the request is still running.
        mLoadingDialog = new LoadingDialog.Builder(mContext).setCancelable(true).build();
        mHtmlPersenter.getHtmlData(user ? "agreement/user.html" : "agreement/privacy.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog still showing is not left on a finished window.
        hideLoading();
    }

    @Override
    public void showLoading() {
        // Null until initView builds it, so earlier calls do nothing.
        if (mLoadingDialog != null) mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    public void requestSuccess(HtmlDetailsBean bean) {
        // A missing bean or context leaves the text view as it was.
        if (bean != null && bean.context != null) {
            mContent.setText(Html.fromHtml(bean.context));
        }
    }

    @OnClick(R.id.navigation_bar_left_back_box)
    public void onViewClicked() {
        finish();
    }
}
