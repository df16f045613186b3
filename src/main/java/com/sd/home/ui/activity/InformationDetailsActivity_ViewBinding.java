package com.sd.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.sd.home.R;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
    private InformationDetailsActivity target;

    private View backBoxView;

    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target, View source) {
        this.target = target;

        target.mNavigationBarTitle = b_2.a(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
        View viewClickView = b_2.a(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
        target.mNavigationBarLeftBackBox = b_2.b(viewClickView, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
        backBoxView = viewClickView;
        viewClickView.setOnClickListener(new a_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mImg = b_2.a(source, R.id.information_details_img, "field 'mImg'", ImageView.class);
        target.mContent = b_2.a(source, R.id.information_details_content, "field 'mContent'", TextView.class);
        target.mDate = b_2.a(source, R.id.information_details_date, "field 'mDate'", TextView.class);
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

        backBoxView.setOnClickListener(null);
        backBoxView = null;
    }
}
