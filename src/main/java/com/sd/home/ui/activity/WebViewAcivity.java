/*
 * Shows the page named by the "pager_data" extra inside an AgentWeb embedded in mWebViewBox.
 * initView builds the web view, loads the page and then tunes its WebSettings. The lifecycle
 * overrides forward resume, pause and destroy to AgentWeb, and onDestroy also clears its disk
 * cache. The back key goes to AgentWeb first; if AgentWeb does not use it, a second press within
 * two seconds is needed to close the screen.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.sd.home.R;
import com.winks.utils.base.BaseActivity;

public class WebViewAcivity extends BaseActivity {
    @BindView(R.id.web_view_box)
    LinearLayout mWebViewBox;
    private AgentWeb mAgentWeb;
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private long exitTime = 0; // 再按一次退出

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        mStatusBarTopView.setBackgroundColor(Color.WHITE);
        // Keeps the content resizing when the soft keyboard opens in a full-screen window, so
        // inputs in the page stay visible.
        KeyboardUtils.fixAndroidBug5497(this);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebViewBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, View.NO_ID)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("pager_data"));
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE always fetches from the network; the next line keeps page text at 100%
        // whatever the system font size.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextZoom(100);
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        if (null != mAgentWeb) {
            // Resumes the web view before the activity's own onResume runs; onPause likewise
            // pauses it first.
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so the next visit reloads everything from the network.
        AgentWebConfig.clearDiskCache(mContext);
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the key when it can act on it, such as going back in the page history,
        // so back steps through pages before the exit logic runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at 10000 ms with exitTime 0 shows the toast and sets exitTime
            // to 10000. A press at 11500 is 1500 ms later, within 2000, so the screen finishes. A
            // press at 12500 would instead show the toast again and restart the timer.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort(getResources().getString(R.string.press_exit_again));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * link is stored under "pager_data", which initView loads; isWebView is stored as a boolean
     * under "pager_code".
     */
    public static void startActivity(Activity activity, String link, boolean isWebView) {
        Intent intent = new Intent(activity, WebViewAcivity.class);
        intent.putExtra("pager_data", link);
        intent.putExtra("pager_code", isWebView);
        activity.startActivity(intent);
    }
}
