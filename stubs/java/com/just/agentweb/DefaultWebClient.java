// Stand-in for AgentWeb's DefaultWebClient: web links load in the page; a link for another app opens it
// after the user agrees (OpenOtherPageWays.ASK); a link no app handles is dropped when interceptUnkownUrl
// was asked for; a failed main frame shows AgentWeb's error layout. Hands on to android.webkit.WebViewClient.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DefaultWebClient extends WebViewClient {
    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "file", "about", "data", "javascript");

    public enum OpenOtherPageWays {
        ASK
    }

    private final Activity activity;
    private final AgentWeb agentWeb;
    private final boolean interceptUnknownUrl;
    private boolean mainFrameError;

    DefaultWebClient(Activity activity, AgentWeb agentWeb, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.agentWeb = agentWeb;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || WEB_SCHEMES.contains(scheme.toLowerCase(Locale.ROOT))) return false;
        Intent intent;
        try {
            intent = scheme.equalsIgnoreCase("intent")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) return interceptUnknownUrl;
        new AlertDialog.Builder(activity)
                .setMessage("是否离开当前页面，前往其他应用？")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(intent))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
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
