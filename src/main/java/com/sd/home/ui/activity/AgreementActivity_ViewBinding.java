/*
 * Looks up AgreementActivity's three bound views in a source view and routes back-box clicks to
 * onViewClicked; unbind clears the fields and the listener, and may run only once.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View backBoxView;

    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Source is the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
        // The description names both field and method, so a missing view fails with a message
        // covering both uses.
        View viewClickView = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
        target.mNavigationBarLeftBackBox = Utils.castView(viewClickView, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
        backBoxView = viewClickView;
        // Debouncing drops a click that arrives before the previous one is handled.
        viewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mContent = Utils.findRequiredViewAsType(source, R.id.agreement_content, "field 'mContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBarTitle = null;
        target.mNavigationBarLeftBackBox = null;
        target.mContent = null;

        // Removing the listener stops the view from holding the activity through it.
        backBoxView.setOnClickListener(null);
        backBoxView = null;
    }
}
