/*
 * Connects PlayOrderDialog to its layout. The constructor finds all five views. The confirm button
 * and the box are both fields and click targets, so they also get listeners that call
 * onViewClicked. unbind clears the five fields and both listeners, and it may run only once.
 */
package com.sd.home.ui.dailog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class PlayOrderDialog_ViewBinding implements Unbinder {
    private PlayOrderDialog target;

    private View viewPlayOrderConfirmBtn;

    private View viewPlayOrderBox;

    public PlayOrderDialog_ViewBinding(PlayOrderDialog target) {
        // Searches from the dialog window's decor view, which must already hold the dialog's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public PlayOrderDialog_ViewBinding(final PlayOrderDialog target, View source) {
        this.target = target;

        View view;
        // An id that serves as both field and click target is found once with findRequiredView and
        // then cast with castView, so a single lookup yields the typed field and the view kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.play_order_confirm_btn, "field 'mPlayOrderConfirmBtn' and method 'onViewClicked'");
        target.mPlayOrderConfirmBtn = Utils.castView(view, R.id.play_order_confirm_btn, "field 'mPlayOrderConfirmBtn'", Button.class);
        viewPlayOrderConfirmBtn = view;
        // The debouncing listener ignores taps that arrive before the last one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_order_box, "field 'mPlayOrderBox' and method 'onViewClicked'");
        target.mPlayOrderBox = Utils.castView(view, R.id.play_order_box, "field 'mPlayOrderBox'", RelativeLayout.class);
        viewPlayOrderBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views used only as fields are found and cast in one step. A missing id or a wrong type
        // throws IllegalStateException while binding.
        target.mPlayOrderImg = Utils.findRequiredViewAsType(source, R.id.play_order_img, "field 'mPlayOrderImg'", ImageView.class);
        target.mPlayOrderText = Utils.findRequiredViewAsType(source, R.id.play_order_text, "field 'mPlayOrderText'", TextView.class);
        target.mPlayOrderMoney = Utils.findRequiredViewAsType(source, R.id.play_order_money, "field 'mPlayOrderMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        PlayOrderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayOrderConfirmBtn = null;
        target.mPlayOrderBox = null;
        target.mPlayOrderImg = null;
        target.mPlayOrderText = null;
        target.mPlayOrderMoney = null;

        // The stored views let unbind detach the listeners, which still reference the dialog after
        // its fields are nulled.
        viewPlayOrderConfirmBtn.setOnClickListener(null);
        viewPlayOrderConfirmBtn = null;
        viewPlayOrderBox.setOnClickListener(null);
        viewPlayOrderBox = null;
    }
}
