// Stand-in for AgentWeb: the builder chain with(activity).setAgentWebParent(...).useDefaultIndicator()
// .setMainFrameErrorView(...).setOpenOtherPageWays(...).interceptUnkownUrl().createAgentWeb().ready().go(url),
// its settings, its life cycle and handleKeyEvent (back goes back in the page history).
// Hands on to an android.webkit.WebView put in a FrameLayout added to the given parent, with a horizontal
// ProgressBar as the indicator and the error layout shown over the page when the main frame fails.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private View mErrorView;

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        mFrame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mErrorLayout = builder.errorLayout;
        mErrorClickId = builder.errorClickId;
        if (builder.indicator) {
            mIndicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            mIndicator = null;
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mIndicator != null) {
                    mIndicator.setProgress(newProgress);
                    mIndicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        mWebView.setWebViewClient(new DefaultWebClient(this, builder.interceptUnknownUrl));
        builder.parent.addView(mFrame, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    // Shows the error layout over the page (reloading on a click on it), or hides it.
    void showMainFrameError(boolean show) {
        if (show && mErrorView == null && mErrorLayout != 0) {
            mErrorView = LayoutInflater.from(mFrame.getContext()).inflate(mErrorLayout, mFrame, false);
            View clickView = mErrorClickId == View.NO_ID ? mErrorView : mErrorView.findViewById(mErrorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(v -> {
                    showMainFrameError(false);
                    mWebView.reload();
                });
            }
            mFrame.addView(mErrorView);
        }
        if (mErrorView != null) mErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mWebView::getSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
                mWebView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                if (mFrame.getParent() != null) ((ViewGroup) mFrame.getParent()).removeView(mFrame);
                mWebView.destroy();
            }
        };
    }

    // Back goes one page back while the page has history; true when the key was used.
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public interface IAgentWebSettings {
        WebSettings getWebSettings();
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int errorLayout;
        private int errorClickId = View.NO_ID;
        private boolean interceptUnknownUrl;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        // clickViewId -1: a click anywhere on the error layout reloads.
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        // No other app is opened from the page here.
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        // Links of schemes other than the web's are dropped instead of loaded.
        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) agentWeb.mWebView.loadUrl(url);
            return agentWeb;
        }
    }
}
