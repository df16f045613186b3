/*
 * ButterKnife binding for ExampleFragment. The constructor looks up each bound view in source by
 * id, stores it in the fragment's field and routes the back box's clicks to onViewClicked; unbind
 * clears those fields and the listener. Unbind works once, since a second call finds target null
 * and throws.
 */
package com.sd.home.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class ExampleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ExampleFragment target;

  private View viewNavigationBarLeftBackBox;

  public ExampleFragment_ViewBinding(final ExampleFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when the id is absent from source or
    // the view is of another type.
    target.mNavigationBarLeftBox = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_box, "field 'mNavigationBarLeftBox'", RelativeLayout.class);
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mNavigationBarRightBox = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_box, "field 'mNavigationBarRightBox'", RelativeLayout.class);
    target.mExampleRecyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler_view, "field 'mExampleRecyclerView'", RecyclerView.class);
    target.mNavigationBarBox = Utils.findRequiredViewAsType(source, R.id.layout_navigation_bar_box, "field 'mNavigationBarBox'", LinearLayout.class);
    // The back box is looked up as a plain View so the click listener can be attached. It is also
    // kept in viewNavigationBarLeftBackBox so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
    target.mNavigationBarLeftBackBox = Utils.castView(view, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
    viewNavigationBarLeftBackBox = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the fragment's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExampleFragment target = this.target;
    // A second unbind fails fast here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBarLeftBox = null;
    target.mNavigationBarTitle = null;
    target.mNavigationBarRightBox = null;
    target.mExampleRecyclerView = null;
    target.mNavigationBarBox = null;
    target.mNavigationBarLeftBackBox = null;

    // Detaching the listener drops its reference to target, so taps on the view no longer reach
    // the fragment.
    viewNavigationBarLeftBackBox.setOnClickListener(null);
    viewNavigationBarLeftBackBox = null;
  }
}
