/*
 * Binds WebViewAcivity's mWebViewBox to the view with id web_view_box, searching from the window's
 * decor view when no root is given; unbind clears the field.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sd.home.R;

public class WebViewAcivity_ViewBinding implements Unbinder {
    private WebViewAcivity target;

    public WebViewAcivity_ViewBinding(WebViewAcivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewAcivity_ViewBinding(WebViewAcivity target, View source) {
        this.target = target;

        // Throws when the layout has no web_view_box or that view is not a LinearLayout.
        target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.web_view_box, "field 'mWebViewBox'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebViewAcivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebViewBox = null;
    }
}
