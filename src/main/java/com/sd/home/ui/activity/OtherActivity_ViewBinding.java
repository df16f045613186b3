/*
 * Connects OtherActivity's annotated fields and click handler to views in its layout, and undoes
 * that link on unbind. The constructor looks up each required view under source, casts it to the
 * field's type, and on the four clickable views installs a DebouncingOnClickListener that forwards
 * to target.onViewClicked. References to those four views are kept only so unbind can remove their
 * listeners. unbind nulls the activity's fields and detaches the listeners, after which the views
 * no longer reach the activity.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class OtherActivity_ViewBinding implements Unbinder {
  private OtherActivity target;

  private View navigationBarLeftBackBoxView;

  private View prospectDetailsSiteView;

  private View selectTimeBoxView;

  private View otherSubmitBtnView;

  public OtherActivity_ViewBinding(OtherActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationBarLeftDesc = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_desc, "field 'mNavigationBarLeftDesc'", TextView.class);
    // findRequiredView throws if the id is missing, naming the field and method from this
    // description string; castView throws in the same way if the view's type doesn't match.
    view = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
    target.mNavigationBarLeftBackBox = Utils.castView(view, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
    navigationBarLeftBackBoxView = view;
    // DebouncingOnClickListener ignores a further click on any bound view until the main thread
    // has run the re-enable posted by the first, so a quick double tap on submit starts only one
    // save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mProspectDetailsTime = Utils.findRequiredViewAsType(source, R.id.prospect_details_time, "field 'mProspectDetailsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prospect_details_site, "field 'mProspectDetailsSite' and method 'onViewClicked'");
    target.mProspectDetailsSite = Utils.castView(view, R.id.prospect_details_site, "field 'mProspectDetailsSite'", TextView.class);
    prospectDetailsSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOtherInputName = Utils.findRequiredViewAsType(source, R.id.other_input_name, "field 'mOtherInputName'", EditText.class);
    target.mOtherInputPhone = Utils.findRequiredViewAsType(source, R.id.other_input_phone, "field 'mOtherInputPhone'", EditText.class);
    target.mOtherInputDesc = Utils.findRequiredViewAsType(source, R.id.other_input_desc, "field 'mOtherInputDesc'", EditText.class);
    // The time box is bound for clicks only; no field holds it.
    view = Utils.findRequiredView(source, R.id.prospect_details_select_time_box, "method 'onViewClicked'");
    selectTimeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_submit_btn, "method 'onViewClicked'");
    otherSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBarLeftDesc = null;
    target.mNavigationBarLeftBackBox = null;
    target.mNavigationBarTitle = null;
    target.mProspectDetailsTime = null;
    target.mProspectDetailsSite = null;
    target.mOtherInputName = null;
    target.mOtherInputPhone = null;
    target.mOtherInputDesc = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding on to the activity.
    navigationBarLeftBackBoxView.setOnClickListener(null);
    navigationBarLeftBackBoxView = null;
    prospectDetailsSiteView.setOnClickListener(null);
    prospectDetailsSiteView = null;
    selectTimeBoxView.setOnClickListener(null);
    selectTimeBoxView = null;
    otherSubmitBtnView.setOnClickListener(null);
    otherSubmitBtnView = null;
  }
}
