/*
 * Wires a MineFragment to its inflated layout. The constructor looks up each required view in the
 * source tree and stores seven of them directly into the fragment's fields. It attaches debouncing
 * click listeners to nine row views, and every one of them forwards to the fragment's single
 * onViewClicked(View) handler. The nine clicked views are kept in this object's own fields so that
 * unbind() can detach their listeners later. unbind() clears both the fragment's view fields and
 * the listeners, and a second call throws.
 */
package com.sd.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class MineFragment_ViewBinding implements Unbinder {

  /**
   * Fragment being bound. unbind() sets it to null, which also marks that the bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * Views that received click listeners. They are held here rather than on the fragment so
   * unbind() can remove the listeners and drop the references.
   */
  private View viewOrderBox;
  private View viewHeaderBox;
  private View viewCouponBox;
  private View viewFeedbackBox;
  private View viewAboutUsBox;
  private View viewDeleteUserBox;
  private View viewPrivacyPolicyBox;
  private View viewUserAgreement;
  private View viewOutLoginBox;

  /**
   * Each lookup is required, and its description string names the field or method the view serves,
   * for use in the failure message when the lookup fails.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // mMineViewBg is bound as a plain View with no type check, while the lookups that follow also
    // check the view against the given class.
    target.mMineViewBg = Utils.findRequiredView(source, R.id.mine_view_bg, "field 'mMineViewBg'");
    target.mNavigationBarBox = Utils.findRequiredViewAsType(source, R.id.layout_navigation_bar_box, "field 'mNavigationBarBox'", LinearLayout.class);
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mMineHeaderImg = Utils.findRequiredViewAsType(source, R.id.mine_header_img, "field 'mMineHeaderImg'", ImageView.class);
    target.mMineNickName = Utils.findRequiredViewAsType(source, R.id.mine_nick_name, "field 'mMineNickName'", TextView.class);
    target.mNavigationBarLeftBackBox = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_back_box, "field 'mNavigationBarLeftBackBox'", RelativeLayout.class);
    target.mOutLoginDeleteUserBox = Utils.findRequiredViewAsType(source, R.id.mine_out_login_delete_user_box, "field 'mOutLoginDeleteUserBox'", LinearLayout.class);
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. Every row
    // passes the clicked view itself, so onViewClicked has to tell the rows apart from that view.
    viewOrderBox = Utils.findRequiredView(source, R.id.mine_order_box, "method 'onViewClicked'");
    viewOrderBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewHeaderBox = Utils.findRequiredView(source, R.id.mine_header_box, "method 'onViewClicked'");
    viewHeaderBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewCouponBox = Utils.findRequiredView(source, R.id.mine_mine_coupon_box, "method 'onViewClicked'");
    viewCouponBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewFeedbackBox = Utils.findRequiredView(source, R.id.mine_feedback_box, "method 'onViewClicked'");
    viewFeedbackBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewAboutUsBox = Utils.findRequiredView(source, R.id.mine_about_us_box, "method 'onViewClicked'");
    viewAboutUsBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewDeleteUserBox = Utils.findRequiredView(source, R.id.mine_delete_user_box, "method 'onViewClicked'");
    viewDeleteUserBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewPrivacyPolicyBox = Utils.findRequiredView(source, R.id.mine_privacy_policy_box, "method 'onViewClicked'");
    viewPrivacyPolicyBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewUserAgreement = Utils.findRequiredView(source, R.id.mine_user_agreement, "method 'onViewClicked'");
    viewUserAgreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewOutLoginBox = Utils.findRequiredView(source, R.id.mine_out_login_box, "method 'onViewClicked'");
    viewOutLoginBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so a repeated unbind is caught by the
    // null check and the clearing steps below still have the fragment to work on.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references into the view hierarchy it was bound to.
    target.mMineViewBg = null;
    target.mNavigationBarBox = null;
    target.mNavigationBarTitle = null;
    target.mMineHeaderImg = null;
    target.mMineNickName = null;
    target.mNavigationBarLeftBackBox = null;
    target.mOutLoginDeleteUserBox = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so leaving them attached would keep the fragment reachable from the views.
    viewOrderBox.setOnClickListener(null);
    viewOrderBox = null;
    viewHeaderBox.setOnClickListener(null);
    viewHeaderBox = null;
    viewCouponBox.setOnClickListener(null);
    viewCouponBox = null;
    viewFeedbackBox.setOnClickListener(null);
    viewFeedbackBox = null;
    viewAboutUsBox.setOnClickListener(null);
    viewAboutUsBox = null;
    viewDeleteUserBox.setOnClickListener(null);
    viewDeleteUserBox = null;
    viewPrivacyPolicyBox.setOnClickListener(null);
    viewPrivacyPolicyBox = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewOutLoginBox.setOnClickListener(null);
    viewOutLoginBox = null;
  }
}
