// Stand-in for AgentWeb's DefaultWebClient: web links load in the page; a link of another scheme is dropped
// when interceptUnkownUrl was asked for (no other app is opened from here); a failed main frame shows
// AgentWeb's error layout. Hands on to android.webkit.WebViewClient.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DefaultWebClient extends WebViewClient {
    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "file", "about", "data", "javascript");

    public enum OpenOtherPageWays {
        ASK
    }

    private final AgentWeb agentWeb;
    private final boolean interceptUnknownUrl;
    private boolean mainFrameError;

    DefaultWebClient(AgentWeb agentWeb, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        return interceptUnknownUrl && scheme != null && !WEB_SCHEMES.contains(scheme.toLowerCase(Locale.ROOT));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameError = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mainFrameError = true;
            agentWeb.showMainFrameError(true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        agentWeb.showMainFrameError(mainFrameError);
    }
}
