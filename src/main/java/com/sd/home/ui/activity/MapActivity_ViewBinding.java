/*
 * Connects MapActivity's annotated fields and click handler to views found under a root view, and
 * detaches them again. The constructor finds the title, map view, centre image and list by id and
 * stores them in the activity. It then puts debounced listeners on the left and right navigation
 * boxes, and both call onViewClicked with the clicked view, which the activity tells apart by id.
 * unbind clears those fields and listeners.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sd.home.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View navigationBarLeftBoxView;

  private View navigationBarRightBoxView;

  public MapActivity_ViewBinding(MapActivity target) {
    // The window's decor view is the root, so the activity's layout must already contain these
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type.
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mMapCenterImg = Utils.findRequiredViewAsType(source, R.id.map_center_img, "field 'mMapCenterImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.map_view_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navigation_bar_left_box, "method 'onViewClicked'");
    navigationBarLeftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_bar_right_box, "method 'onViewClicked'");
    navigationBarRightBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBarTitle = null;
    target.mMapView = null;
    target.mMapCenterImg = null;
    target.mRecyclerView = null;

    navigationBarLeftBoxView.setOnClickListener(null);
    navigationBarLeftBoxView = null;
    navigationBarRightBoxView.setOnClickListener(null);
    navigationBarRightBoxView = null;
  }
}
