/*
 * Finds EmptyActivity's three header views by ID, assigns them to its fields and forwards back-box
 * clicks to onViewClicked with no argument. unbind clears the fields and the listener, and throws
 * if the bindings are already cleared.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class EmptyActivity_ViewBinding implements Unbinder {
    private EmptyActivity target;

    /**
     * Kept so unbind can remove the click listener from this same view.
     */
    private View backBoxView;

    public EmptyActivity_ViewBinding(EmptyActivity target) {
        // Searches the whole window by using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public EmptyActivity_ViewBinding(final EmptyActivity target, View source) {
        this.target = target;

        target.mNavigationBarLeftDesc = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_desc, "field 'mNavigationBarLeftDesc'", TextView.class);

        View viewClickView = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
        target.mNavigationBarLeftBackBox = Utils.castView(viewClickView, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
        backBoxView = viewClickView;
        // Rapid repeat taps are debounced, so finish is not triggered twice in quick succession.
        viewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        EmptyActivity target = this.target;
        // target acts as the bound flag: it stays non-null until the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBarLeftDesc = null;
        target.mNavigationBarLeftBackBox = null;
        target.mNavigationBarTitle = null;

        backBoxView.setOnClickListener(null);
        backBoxView = null;
    }
}
