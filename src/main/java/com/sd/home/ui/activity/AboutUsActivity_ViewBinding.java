/*
 * Looks up AboutUsActivity's four bound views in a source view, stores them in its fields and
 * routes back-box clicks to onViewClicked. unbind clears those fields and the click listener, and
 * may run only once per binding.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    private View backBoxView;

    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // Uses the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        // A missing or mistyped view makes the lookup throw an exception naming the field, so
        // layout and fields must stay in step.
        target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
        View viewClickView = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
        target.mNavigationBarLeftBackBox = Utils.castView(viewClickView, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
        // Kept so unbind can remove the listener after target is cleared.
        backBoxView = viewClickView;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so finish is not called twice.
        viewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mAppName = Utils.findRequiredViewAsType(source, R.id.about_us_app_name, "field 'mAppName'", TextView.class);
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.about_us_version, "field 'mVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBarTitle = null;
        target.mNavigationBarLeftBackBox = null;
        target.mAppName = null;
        target.mVersion = null;

        backBoxView.setOnClickListener(null);
        backBoxView = null;
    }
}
