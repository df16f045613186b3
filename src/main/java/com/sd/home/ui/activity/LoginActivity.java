/*
 * Checks the typed phone and password on the device, sends them with a fixed project value through
 * LoginPersenter, and on a successful answer with data saves the user, shows a toast and closes.
 * The register and reset links open RegisterActivity on top, leaving this screen in place. A
 * loading dialog that cannot be cancelled covers the login request.
 */
package com.sd.home.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sd.home.R;
import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.bean.UserBean;
import com.sd.home.request.mvp.login.LoginConcart;
import com.sd.home.request.mvp.login.LoginPersenter;
import com.winks.utils.base.BaseMVPActivity;
import com.winks.utils.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone and password login; links to register (page 0) and reset password (page 1).
 */
public class LoginActivity extends BaseMVPActivity<LoginPersenter> implements LoginConcart.view {
    @BindView(R.id.layout_navigation_bar_box)
    LinearLayout mNavigationBarBox;
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.login_input_phone)
    EditText mInputPhone;
    @BindView(R.id.login_input_pas)
    EditText mInputPas;

    /**
     * The same object createPresenter returns; login() calls it directly.
     */
    private LoginPersenter mLoginPersenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPersenter createPresenter() {
        mLoginPersenter = new LoginPersenter();
        return mLoginPersenter;
    }

    @Override
    protected void initView() {
        // Clears the navigation bar's background so the layout behind it shows through.
        mNavigationBarBox.setBackgroundColor(Color.TRANSPARENT);
        mNavigationBarTitle.setText(getResources().getString(R.string.login));
        // Not cancelable, so the user cannot close it mid-login; only hideLoading removes it.
        mLoadingDialog = new LoadingDialog.Builder(mContext).setCancelable(false).build();
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so a dialog still showing is not left on a finished window.
        hideLoading();
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog != null) mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    public void requestLoginSuccess(BaseObjectBean<UserBean> response) {
        // A failed answer, or one without a user, leaves the screen open so the user can try
        // again.
        if (response == null || !response.isSuccess() || response.getData() == null) {
            return;
        }
        UserBean.save(response.getData());
        ToastUtils.showShort(getResources().getString(R.string.login_success));
        finish();
    }

    @OnClick({R.id.navigation_bar_left_back_box, R.id.login_btn, R.id.login_register, R.id.login_forget_pas})
    public void onViewClicked(View view) {
        // Each case matches one id listed in @OnClick; any other id does nothing.
        switch (view.getId()) {
            case R.id.navigation_bar_left_back_box:
                finish();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_register:
                RegisterActivity.startActivity(this, 0, true);
                break;
            case R.id.login_forget_pas:
                RegisterActivity.startActivity(this, 1, true);
                break;
        }
    }

    private void login() {
        String phone = mInputPhone.getText().toString();
        String password = mInputPas.getText().toString();
        // Checks run in order and only the first failure is toasted: empty phone, then the simple
        // mobile pattern (12345, for example, fails it), then empty password. Neither value is
        // trimmed, so a password of spaces passes.
        if (phone.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_number));
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
        } else if (password.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_pas));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            params.put("password", password);
            // project is always "home" for logins from this screen.
            params.put("project", "home");
            mLoginPersenter.login(params);
        }
    }
}
