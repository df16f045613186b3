/*
 * Connects ClassifyFragment's annotated view fields and its back-button handler to the inflated
 * layout. The constructor finds each view by id in source and assigns it to the target's field.
 * findRequiredViewAsType and findRequiredView throw if a required view is absent. The back box is
 * also kept in viewNavigationBarLeftBackBox so unbind can detach its listener. unbind nulls every
 * field and the listener; a second call throws IllegalStateException because target is already
 * null.
 */
package com.sd.home.ui.fragment.classify.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

/**
 * 分类Fragment
 */

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    private View viewNavigationBarLeftBackBox;

    public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
        this.target = target;

        View view;
        target.mNavigationBarLeftBox = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_box, "field 'mNavigationBarLeftBox'", RelativeLayout.class);
        target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
        target.mNavigationBarRightBox = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_box, "field 'mNavigationBarRightBox'", RelativeLayout.class);
        target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_left_recycler_view, "field 'mLeftRecyclerView'", RecyclerView.class);
        // One view serves both the field and the click method, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
        target.mNavigationBarLeftBackBox = Utils.castView(view, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
        viewNavigationBarLeftBackBox = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClassifyFragment target = this.target;
        // target doubles as the bound flag; it is nulled first, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBarLeftBox = null;
        target.mNavigationBarTitle = null;
        target.mNavigationBarRightBox = null;
        target.mLeftRecyclerView = null;
        target.mNavigationBarLeftBackBox = null;

        viewNavigationBarLeftBackBox.setOnClickListener(null);
        viewNavigationBarLeftBackBox = null;
    }
}
