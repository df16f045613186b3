/*
 * Connects ProspectActivity's annotated fields and click handler to views in its layout, and
 * undoes that link on unbind. The constructor finds each required view under source and casts it
 * to the field's type. On the back box, site label, submit button and time box it installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Those four views are remembered
 * only so unbind can detach their listeners after nulling every activity field, which leaves the
 * views without a reference to the activity.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class ProspectActivity_ViewBinding implements Unbinder {
  private ProspectActivity target;

  private View navigationBarLeftBackBoxView;

  private View prospectDetailsSiteView;

  private View playOrderSubmitBtnView;

  private View selectTimeBoxView;

  public ProspectActivity_ViewBinding(ProspectActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ProspectActivity_ViewBinding(final ProspectActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationBarLeftDesc = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_desc, "field 'mNavigationBarLeftDesc'", TextView.class);
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view isn't a RelativeLayout, so a layout that doesn't match the fields fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox' and method 'onViewClicked'");
    target.mNavigationBarLeftBackBox = Utils.castView(view, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
    navigationBarLeftBackBoxView = view;
    // DebouncingOnClickListener ignores a further click on any bound view until the main thread
    // has run the re-enable posted by the first one, so a double tap on the submit button saves
    // only once.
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
    // Views with no click handler go through findRequiredViewAsType, which looks up and casts in
    // one call.
    target.mProspectDetailsName = Utils.findRequiredViewAsType(source, R.id.prospect_details_name, "field 'mProspectDetailsName'", TextView.class);
    target.mProspectInputName = Utils.findRequiredViewAsType(source, R.id.prospect_input_name, "field 'mProspectInputName'", EditText.class);
    target.mProspectInputPhone = Utils.findRequiredViewAsType(source, R.id.prospect_input_phone, "field 'mProspectInputPhone'", EditText.class);
    target.mProspectInputDesc = Utils.findRequiredViewAsType(source, R.id.prospect_input_desc, "field 'mProspectInputDesc'", EditText.class);
    target.mOrderSubmitMoney = Utils.findRequiredViewAsType(source, R.id.play_order_submit_money, "field 'mOrderSubmitMoney'", TextView.class);
    // The submit button is both a field, whose text initView sets, and a click source, so it is
    // kept for unbind as well.
    view = Utils.findRequiredView(source, R.id.play_order_submit_btn, "field 'mOrderSubmitBtn' and method 'onViewClicked'");
    target.mOrderSubmitBtn = Utils.castView(view, R.id.play_order_submit_btn, "field 'mOrderSubmitBtn'", Button.class);
    playOrderSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time box is bound for clicks only and has no field.
    view = Utils.findRequiredView(source, R.id.prospect_details_select_time_box, "method 'onViewClicked'");
    selectTimeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProspectActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBarLeftDesc = null;
    target.mNavigationBarLeftBackBox = null;
    target.mNavigationBarTitle = null;
    target.mProspectDetailsTime = null;
    target.mProspectDetailsSite = null;
    target.mProspectDetailsName = null;
    target.mProspectInputName = null;
    target.mProspectInputPhone = null;
    target.mProspectInputDesc = null;
    target.mOrderSubmitMoney = null;
    target.mOrderSubmitBtn = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // holding on to the activity.
    navigationBarLeftBackBoxView.setOnClickListener(null);
    navigationBarLeftBackBoxView = null;
    prospectDetailsSiteView.setOnClickListener(null);
    prospectDetailsSiteView = null;
    playOrderSubmitBtnView.setOnClickListener(null);
    playOrderSubmitBtnView = null;
    selectTimeBoxView.setOnClickListener(null);
    selectTimeBoxView = null;
  }
}
