/*
 * Sets FeedbackActivity's five bound fields from views found by ID and forwards clicks on the back
 * box and submit button to onViewClicked, passing the clicked view. Lookups throw when a required
 * ID is missing or the view has another type, so a layout mismatch fails while binding. unbind
 * nulls the target first, then the fields, then detaches both listeners; calling it again throws.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Stored only for unbind; the submit button has no matching field on the activity.
     */
    private View backBoxView;
    private View submitView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
        target.mFeedbackInput = Utils.findRequiredViewAsType(source, R.id.feedback_input, "field 'mFeedbackInput'", EditText.class);
        target.mFeedbackRg = Utils.findRequiredViewAsType(source, R.id.feedback_rg, "field 'mFeedbackRg'", RadioGroup.class);
        target.mNavigationBarLeftDesc = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_desc, "field 'mNavigationBarLeftDesc'", TextView.class);

        // The back box is looked up once and serves both as a field and as a click source.
        View viewClickView = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
        target.mNavigationBarLeftBackBox = Utils.castView(viewClickView, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
        backBoxView = viewClickView;
        viewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Its lookup message names only the method, since no field holds this view.
        View viewClickView2 = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onViewClicked'");
        submitView = viewClickView2;
        viewClickView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBarTitle = null;
        target.mFeedbackInput = null;
        target.mFeedbackRg = null;
        target.mNavigationBarLeftDesc = null;
        target.mNavigationBarLeftBackBox = null;

        // Detaching the listeners releases the anonymous classes that hold target.
        backBoxView.setOnClickListener(null);
        backBoxView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
