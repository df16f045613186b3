/*
 * Wires RegisterActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id under the source view, casts the view to the field's type and
 * assigns it into the activity. It also gives the three clickable views listeners that forward to
 * onViewClicked. unbind undoes all of this by nulling the fields and detaching the listeners, and
 * it may run only once.
 */
package com.sd.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private RegisterActivity target;

    private View registerBtnView;
    private View sendCodeBtnView;
    private View backBoxView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has a different type; the description string
        // names the field in that error.
        target.mNavigationBarBox = Utils.findRequiredViewAsType(source, R.id.layout_navigation_bar_box, "field 'mNavigationBarBox'", LinearLayout.class);
        target.mLoginAppName = Utils.findRequiredViewAsType(source, R.id.login_app_name, "field 'mLoginAppName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'mLoginBtn' and method 'onViewClicked'");
        target.mLoginBtn = Utils.castView(view, R.id.register_btn, "field 'mLoginBtn'", Button.class);
        // Kept so unbind can remove this view's listener.
        registerBtnView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'mInputPhone'", EditText.class);
        target.mInputPhoneCode = Utils.findRequiredViewAsType(source, R.id.register_input_phone_code, "field 'mInputPhoneCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_send_code_btn, "field 'mSendCodeBtn' and method 'onViewClicked'");
        target.mSendCodeBtn = Utils.castView(view, R.id.register_send_code_btn, "field 'mSendCodeBtn'", Button.class);
        sendCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mInputPas = Utils.findRequiredViewAsType(source, R.id.register_input_pas, "field 'mInputPas'", EditText.class);
        target.mInputAffirmPas = Utils.findRequiredViewAsType(source, R.id.register_input_affirm_pas, "field 'mInputAffirmPas'", EditText.class);
        // The back box has no field and is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.navigation_bar_left_back_box, "method 'onViewClicked'");
        backBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBarBox = null;
        target.mLoginAppName = null;
        target.mLoginBtn = null;
        target.mInputPhone = null;
        target.mInputPhoneCode = null;
        target.mSendCodeBtn = null;
        target.mInputPas = null;
        target.mInputAffirmPas = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
        sendCodeBtnView.setOnClickListener(null);
        sendCodeBtnView = null;
        backBoxView.setOnClickListener(null);
        backBoxView = null;
    }
}
