package com.sd.home.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.sd.home.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View[] clickViews;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.mNavigationBarBox = b_2.a(source, R.id.layout_navigation_bar_box, "field 'mNavigationBarBox'", LinearLayout.class);
        target.mNavigationBarTitle = b_2.a(source, R.id.navigation_bar_title, "field 'mNavigationBarTitle'", TextView.class);
        target.mInputPhone = b_2.a(source, R.id.login_input_phone, "field 'mInputPhone'", EditText.class);
        target.mInputPas = b_2.a(source, R.id.login_input_pas, "field 'mInputPas'", EditText.class);
        clickViews = new View[]{
                b_2.a(source, R.id.navigation_bar_left_back_box, "method 'onViewClicked'"),
                b_2.a(source, R.id.login_btn, "method 'onViewClicked'"),
                b_2.a(source, R.id.login_register, "method 'onViewClicked'"),
                b_2.a(source, R.id.login_forget_pas, "method 'onViewClicked'")};
        for (View view : clickViews) {
            view.setOnClickListener(new a_2() {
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
