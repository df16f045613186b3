/*
 * Ties OrderActivity's title and order list fields to views found by id under a root view.
 * Debounced clicks on the back box go to onViewClicked, which finishes the activity. unbind nulls
 * both fields and removes the click listener.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View navigationBarLeftBackBoxView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "method 'onViewClicked'");
    navigationBarLeftBackBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBarTitle = null;
    target.mRecyclerView = null;

    navigationBarLeftBackBoxView.setOnClickListener(null);
    navigationBarLeftBackBoxView = null;
  }
}
