package com.sd.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View[] clickViews;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.mNavigationBarBox = Utils.findRequiredViewAsType(source, R.id.layout_navigation_bar_box, "field 'mNavigationBarBox'", LinearLayout.class);
        target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
        target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.login_input_phone, "field 'mInputPhone'", EditText.class);
        target.mInputPas = Utils.findRequiredViewAsType(source, R.id.login_input_pas, "field 'mInputPas'", EditText.class);
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.login_forget_pas, "method 'onViewClicked'")};
        for (View view : clickViews) {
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBarBox = null;
        target.mNavigationBarTitle = null;
        target.mInputPhone = null;
        target.mInputPas = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
