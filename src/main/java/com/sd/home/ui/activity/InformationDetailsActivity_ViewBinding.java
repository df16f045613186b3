/*
 * Looks up InformationDetailsActivity's five bound views in a source view, stores them in its
 * fields and routes back-box clicks to onViewClicked. unbind reverses this once: it clears the
 * fields and the listener, and a second call throws.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
    private InformationDetailsActivity target;

    private View backBoxView;

    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target, View source) {
        this.target = target;

        target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
        // Looked up untyped first because the same view serves as a field and as the click target;
        // castView then checks that it is a RelativeLayout.
        View viewClickView = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
        target.mNavigationBarLeftBackBox = Utils.castView(viewClickView, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
        backBoxView = viewClickView;
        // Debouncing drops a click that arrives before the previous one is handled, so finish is
        // not run twice.
        viewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mImg = Utils.findRequiredViewAsType(source, R.id.information_details_img, "field 'mImg'", ImageView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.information_details_content, "field 'mContent'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.information_details_date, "field 'mDate'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBarTitle = null;
        target.mNavigationBarLeftBackBox = null;
        target.mImg = null;
        target.mContent = null;
        target.mDate = null;

        // Clearing the listener stops the back box from holding the activity after unbind.
        backBoxView.setOnClickListener(null);
        backBoxView = null;
    }
}
