/*
 * Sets ClassifyDetailsActivity's annotated fields from views found by ID and sends clicks on four
 * views to its onViewClicked. The lookups throw if a required view is missing or has the wrong
 * type, so a layout that drops one of these IDs fails at bind time rather than later with a null
 * field. The four clicked views are kept in fields so unbind can detach their listeners and clear
 * every bound field, after which a second unbind throws.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class ClassifyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; its null value is how unbind detects a repeated
     * call.
     */
    private ClassifyDetailsActivity target;

    /**
     * Held only so unbind can remove the listener; the site and back views are also stored on the
     * target, but the submit button and time box are not.
     */
    private View siteView;
    private View submitView;
    private View selectTimeView;
    private View backBoxView;

    /**
     * Uses the window's decor view as the root, so lookups search the whole window content.
     */
    public ClassifyDetailsActivity_ViewBinding(ClassifyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassifyDetailsActivity_ViewBinding(final ClassifyDetailsActivity target, View source) {
        this.target = target;

        target.mNavigationBarLeftDesc = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_desc, "field 'mNavigationBarLeftDesc'", TextView.class);

        // The back box is both a field and a click target, so it is found once, cast for the field
        // and then given the listener.
        View viewClickView = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
        target.mNavigationBarLeftBackBox = Utils.castView(viewClickView, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
        backBoxView = viewClickView;
        // The debouncing listener suppresses rapid repeat clicks; each handler passes the clicked
        // view so onViewClicked can switch on its ID.
        viewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
        target.mNavigationBarBox = Utils.findRequiredViewAsType(source, R.id.layout_navigation_bar_box, "field 'mNavigationBarBox'", LinearLayout.class);
        target.mClassifyDetailsDesc = Utils.findRequiredViewAsType(source, R.id.classify_details_desc, "field 'mClassifyDetailsDesc'", TextView.class);
        target.mClassifyDetailsTime = Utils.findRequiredViewAsType(source, R.id.classify_details_time, "field 'mClassifyDetailsTime'", TextView.class);

        View viewClickView2 = Utils.findRequiredView(source, R.id.classify_details_site, "field 'mClassifyDetailsSite' and method 'onViewClicked'");
        target.mClassifyDetailsSite = Utils.castView(viewClickView2, R.id.classify_details_site, "field 'mClassifyDetailsSite'", TextView.class);
        siteView = viewClickView2;
        viewClickView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mClassifyDetailsName = Utils.findRequiredViewAsType(source, R.id.classify_details_name, "field 'mClassifyDetailsName'", TextView.class);
        target.mDetailsInputName = Utils.findRequiredViewAsType(source, R.id.classify_details_input_name, "field 'mDetailsInputName'", EditText.class);
        target.mDetailsInputPhone = Utils.findRequiredViewAsType(source, R.id.classify_details_input_phone, "field 'mDetailsInputPhone'", EditText.class);
        target.mDetailsInoutDesc = Utils.findRequiredViewAsType(source, R.id.classify_details_inout_desc, "field 'mDetailsInoutDesc'", EditText.class);

        // The submit button and the time box have no fields on the activity, so their lookup
        // messages name only the method.
        View viewClickView3 = Utils.findRequiredView(source, R.id.play_order_submit_btn, "method 'onViewClicked'");
        submitView = viewClickView3;
        viewClickView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View viewClickView4 = Utils.findRequiredView(source, R.id.classify_details_select_time_box, "method 'onViewClicked'");
        selectTimeView = viewClickView4;
        viewClickView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassifyDetailsActivity target = this.target;
        // Throws on a second call because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBarLeftDesc = null;
        target.mNavigationBarLeftBackBox = null;
        target.mNavigationBarTitle = null;
        target.mNavigationBarBox = null;
        target.mClassifyDetailsDesc = null;
        target.mClassifyDetailsTime = null;
        target.mClassifyDetailsSite = null;
        target.mClassifyDetailsName = null;
        target.mDetailsInputName = null;
        target.mDetailsInputPhone = null;
        target.mDetailsInoutDesc = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back into the activity.
        backBoxView.setOnClickListener(null);
        backBoxView = null;
        siteView.setOnClickListener(null);
        siteView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
    }
}
