package com.sd.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View[] tabViews;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabIndex = Utils.findRequiredViewAsType(source, R.id.main_tab_index, "field 'mTabIndex'", TextView.class);
        target.mTabClassify = Utils.findRequiredViewAsType(source, R.id.main_tab_classify, "field 'mTabClassify'", TextView.class);
        target.mTabExample = Utils.findRequiredViewAsType(source, R.id.main_tab_example, "field 'mTabExample'", TextView.class);
        target.mTabInformation = Utils.findRequiredViewAsType(source, R.id.main_tab_information, "field 'mTabInformation'", TextView.class);
        target.mTabMine = Utils.findRequiredViewAsType(source, R.id.main_tab_mine, "field 'mTabMine'", TextView.class);
        tabViews = new View[]{target.mTabIndex, target.mTabClassify, target.mTabExample, target.mTabInformation, target.mTabMine};
        for (View view : tabViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabIndex = null;
        target.mTabClassify = null;
        target.mTabExample = null;
        target.mTabInformation = null;
        target.mTabMine = null;

        for (View view : tabViews) {
            view.setOnClickListener(null);
        }
        tabViews = null;
    }
}
