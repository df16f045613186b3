/*
 * Binds an IndexFragment's views from a root view into the fragment's fields and connects six
 * clickable views to its onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each view by id and casts it to the field's type. For the six clickable views it also attaches a
 * debounced click listener and keeps a private reference to the view. unbind clears the fragment
 * fields, then removes each listener and drops the view reference. It can run only once, because
 * it nulls target first and a second call throws IllegalStateException.
 */
package com.sd.home.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.sd.home.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private IndexFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five View fields serve
   * the same purpose.
   */
  private View viewNavigationBarLeftDesc;

  private View viewIndexNavigationBarLeftDesc;

  private View viewIndexOtherBox02;

  private View viewIndexOtherBox01;

  private View viewIndexReconnaissanceBox;

  private View viewIndexExampleImgBox;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type. The quoted description names the field in that error.
    target.mNavigationBarLeftBox = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_box, "field 'mNavigationBarLeftBox'", RelativeLayout.class);
    target.mNavigationBarRightBox = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_box, "field 'mNavigationBarRightBox'", RelativeLayout.class);
    // Looked up once as a plain View and then cast, so the same instance gets both the fragment
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.navigation_bar_left_desc, "field 'mNavigationBarLeftDesc' and method 'onViewClicked'");
    target.mNavigationBarLeftDesc = Utils.castView(view, R.id.navigation_bar_left_desc, "field 'mNavigationBarLeftDesc'", TextView.class);
    viewNavigationBarLeftDesc = view;
    // Every listener here calls the same target.onViewClicked, so the fragment must tell the
    // clicks apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mIndexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'mIndexBanner'", BGABanner.class);
    target.mClassifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_classify_recycler_view, "field 'mClassifyRecyclerView'", RecyclerView.class);
    target.mNavigationBarLeftBackBox = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.index_navigation_bar_left_desc, "field 'mIndexNavigationBarLeftDesc' and method 'onViewClicked'");
    target.mIndexNavigationBarLeftDesc = Utils.castView(view, R.id.index_navigation_bar_left_desc, "field 'mIndexNavigationBarLeftDesc'", TextView.class);
    viewIndexNavigationBarLeftDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndexNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.index_navigation_bar_title, "field 'mIndexNavigationBarTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mIndexStatusBarTopBarView = Utils.findRequiredView(source, R.id.index_status_bar_top_bar_view, "field 'mIndexStatusBarTopBarView'");
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.index_head_app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mHeaderTooBar = Utils.findRequiredViewAsType(source, R.id.index_header_too_bar, "field 'mHeaderTooBar'", Toolbar.class);
    target.mNavigationBarBox = Utils.findRequiredViewAsType(source, R.id.layout_navigation_bar_box, "field 'mNavigationBarBox'", LinearLayout.class);
    // index_other_box_02 is bound only for clicks. The fragment has no field for it, so
    // viewIndexOtherBox02 is its only reference here.
    view = Utils.findRequiredView(source, R.id.index_other_box_02, "method 'onViewClicked'");
    viewIndexOtherBox02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only pattern as box 02: no fragment field, and this private reference is the only
    // one kept.
    view = Utils.findRequiredView(source, R.id.index_other_box_01, "method 'onViewClicked'");
    viewIndexOtherBox01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_reconnaissance_box, "method 'onViewClicked'");
    viewIndexReconnaissanceBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_example_img_box, "method 'onViewClicked'");
    viewIndexExampleImgBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fragment's fields can still be
    // nulled below.
    IndexFragment target = this.target;
    // A second unbind fails here instead of reaching the listener removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBarLeftBox = null;
    target.mNavigationBarRightBox = null;
    target.mNavigationBarLeftDesc = null;
    target.mNavigationBarTitle = null;
    target.mIndexBanner = null;
    target.mClassifyRecyclerView = null;
    target.mNavigationBarLeftBackBox = null;
    target.mIndexNavigationBarLeftDesc = null;
    target.mIndexNavigationBarTitle = null;
    target.mIndexStatusBarTopBarView = null;
    target.mAppBar = null;
    target.mHeaderTooBar = null;
    target.mNavigationBarBox = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the views would keep the fragment reachable.
    viewNavigationBarLeftDesc.setOnClickListener(null);
    viewNavigationBarLeftDesc = null;
    viewIndexNavigationBarLeftDesc.setOnClickListener(null);
    viewIndexNavigationBarLeftDesc = null;
    viewIndexOtherBox02.setOnClickListener(null);
    viewIndexOtherBox02 = null;
    viewIndexOtherBox01.setOnClickListener(null);
    viewIndexOtherBox01 = null;
    viewIndexReconnaissanceBox.setOnClickListener(null);
    viewIndexReconnaissanceBox = null;
    viewIndexExampleImgBox.setOnClickListener(null);
    viewIndexExampleImgBox = null;
  }
}
