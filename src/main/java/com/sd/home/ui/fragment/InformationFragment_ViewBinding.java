/*
 * Looks up the three views InformationFragment needs by id, stores them in its fields and clears
 * them again on unbind; no click listeners are attached. A missing or wrongly typed view throws
 * during construction, and a second unbind throws IllegalStateException.
 */
package com.sd.home.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sd.home.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNavigationBarLeftBackBox = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mNavigationBarTitle = null;
    target.mRecyclerView = null;
    target.mNavigationBarLeftBackBox = null;
  }
}
