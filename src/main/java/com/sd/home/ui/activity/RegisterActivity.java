/*
 * Runs a phone-number form that either creates an account or resets a password, chosen by the
 * "pager_code" extra: 0 registers, and any other value resets. Sending an SMS code takes two round
 * trips. The phone number is checked, the presenter fetches an image captcha that
 * ImageVerifyDialog shows, and the code typed there is sent with the phone number to request the
 * SMS, after which the send button counts down. The submit button validates every field and passes
 * a register or change-password map to the presenter. Its success callbacks then save the user or
 * close screens. mPhoneNumber is shared by these steps and holds the number read at the most
 * recent check.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sd.home.R;
import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.bean.UserBean;
import com.sd.home.request.mvp.login.register.RegisterConcart;
import com.sd.home.request.mvp.login.register.RegisterPersenter;
import com.sd.home.ui.dailog.ImageVerifyDialog;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.winks.utils.base.ActivityCollector;
import com.winks.utils.base.BaseMVPActivity;
import com.winks.utils.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view and as the captcha dialog's listener, whose onClick receives the
 * typed image code.
 */
public class RegisterActivity extends BaseMVPActivity<RegisterPersenter> implements RegisterConcart.view, ImageVerifyDialog.OnClickListener {

    @BindView(R.id.layout_navigation_bar_box)
    LinearLayout mNavigationBarBox;
    @BindView(R.id.login_app_name)
    TextView mLoginAppName;
    @BindView(R.id.register_btn)
    Button mLoginBtn;
    @BindView(R.id.register_input_phone)
    EditText mInputPhone;
    @BindView(R.id.register_input_phone_code)
    EditText mInputPhoneCode;
    @BindView(R.id.register_send_code_btn)
    Button mSendCodeBtn;
    @BindView(R.id.register_input_pas)
    EditText mInputPas;
    @BindView(R.id.register_input_affirm_pas)
    EditText mInputAffirmPas;
    /**
     * The same instance that createPresenter returns to the base class, kept here so the send and
     * submit paths can call it; every call is skipped while it is null.
     */
    private RegisterPersenter mRegisterPersenter;
    private ImageVerifyDialog mImageVerifyDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * Captured by checkData or sendImageVerifyCode and read later by register, changePas and
     * sendVerifyCode.
     */
    private String mPhoneNumber, mCodeVerify, mPas, mAffirmPas;
    /**
     * 0 means register mode and any other value means reset mode; it defaults to 0 when the extra
     * is absent.
     */
    private int mPagerCode;
    /**
     * Countdown length in seconds, which is also the number of ticks startCountDown emits.
     */
    private long count = 60;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPersenter createPresenter() {
        mRegisterPersenter = new RegisterPersenter();
        return mRegisterPersenter;
    }

    @Override
    protected void initView() {
        initVerifyDialog();
        mNavigationBarBox.setBackgroundColor(Color.TRANSPARENT);
        mPagerCode = getIntent().getIntExtra("pager_code", 0);
        // Uses the same mode test as checkData, so the title always matches the request that
        // submit will send.
        mLoginAppName.setText(getResources().getString(mPagerCode == 0 ? R.string.register : R.string.reset_pass));
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses both dialogs so neither stays attached to the destroyed activity's window;
        // both methods tolerate a null dialog.
        hindVerifyDialog();
        hideLoading();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void requestPhoneVerifySuccess(BaseObjectBean<String> object) {
        if (object == null) {
            return;
        }
        if (object.isSuccess()) {
            startCountDown();
            ToastUtils.showShort(getResources().getString(R.string.send_vreify_code_success));
        }
    }

    @Override
    public void requestRegisterSuccess(BaseObjectBean<UserBean> object) {
        if (object == null) {
            return;
        }
        if (object.isSuccess()) {
            if (object.getData() != null) {
                //保存用户数据
                UserBean.save(object.getData());
                List<Class> classes = new ArrayList<>();
                classes.add(LoginActivity.class);
                classes.add(RegisterActivity.class);
                ActivityCollector.finishActivities(classes);
                ToastUtils.showShort(getResources().getString(R.string.register_success));
            }
        }
    }

    public void onError(Object error) {

    }

    @Override
    public void requestImageVerifySuccess(BaseObjectBean<String> object) {
        if (object == null) {
            return;
        }
        if (object.isSuccess()) {
            if (mImageVerifyDialog != null) {
                mImageVerifyDialog.show(string2Bitmap(object.getData()));
            }
        }
    }

    /**
     * Returns null for an empty string or when decoding throws (the stack trace is printed);
     * BitmapFactory also returns null for bytes that are not an image, so callers get either a
     * Bitmap or null.
     */
    public static Bitmap string2Bitmap(String info) {
        if (info.equals("")) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(info, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void showVerifyLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hindVerifyDialog() {
        if (mImageVerifyDialog != null) {
            mImageVerifyDialog.dismiss();
        }
    }

    @Override
    public void onClick(String imageVertifyCode) {
        if (imageVertifyCode.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_image_verify));
        } else {
            sendVerifyCode(imageVertifyCode);
        }
    }

    /**
     * First step of the send-code flow: it stores the phone number in mPhoneNumber and fetches a
     * captcha only when the number is non-empty and passes RegexUtils.isMobileSimple, so
     * sendVerifyCode later sends this checked number.
     */
    private void sendImageVerifyCode() {
        mPhoneNumber = mInputPhone.getText().toString();
        if (mPhoneNumber.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_number));
            return;
        } else if (!RegexUtils.isMobileSimple(mPhoneNumber)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }
        if (mRegisterPersenter != null) {
            mRegisterPersenter.getImageVerify();
        }
    }

    @OnClick({R.id.navigation_bar_left_back_box, R.id.register_btn, R.id.register_send_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_left_back_box:
                finish();
                break;
            case R.id.register_send_code_btn:
                sendImageVerifyCode();
                break;
            case R.id.register_btn:
                checkData();
                break;
        }
    }


    /**
     * Checks the phone number, SMS code, password and confirmation in that order, then whether the
     * two passwords match, and stops at the first problem with a single toast. For example, a
     * valid phone number with an empty code shows only the code prompt.
     */
    private void checkData() {
        mPhoneNumber = mInputPhone.getText().toString();
        if (mPhoneNumber.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_number));
            return;
        } else if (!RegexUtils.isMobileSimple(mPhoneNumber)) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }

        mCodeVerify = mInputPhoneCode.getText().toString();
        mPas = mInputPas.getText().toString();
        mAffirmPas = mInputAffirmPas.getText().toString();
        if (mCodeVerify.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone_code));
        } else if (mPas.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_pas));
        } else if (mAffirmPas.equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_affirm_pas));
        } else if (mAffirmPas.equals(mPas)) {
            // 0 submits a registration; any other value submits a password change.
            if (getIntent().getIntExtra("pager_code", 0) == 0) {
                register();
            } else {
                changePas();
            }
        } else {
            ToastUtils.showShort(getResources().getString(R.string.passwords_are_different));
        }
    }


    /**
     * 注册
     */
    private void register() {
        // Sends the values checkData has just captured; type is fixed at 1 because this path runs
        // only in register mode.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mPhoneNumber);
        params.put("password", mPas);
        params.put("confirmPassword", mAffirmPas);
        params.put("code", mCodeVerify);
        params.put("type", 1);//1注册 2 修改密码
        params.put("project", "home");
        if (mRegisterPersenter != null) {
            mRegisterPersenter.register(params);
        }
    }




    /**
     * 发送验证码
     */
    private void sendVerifyCode(String imageVerifyCode) {
        // Second step of the send-code flow: mPhoneNumber must already hold the number validated
        // by sendImageVerifyCode, and "code" here carries the image captcha, not the SMS code.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mPhoneNumber);
        params.put("type", getIntent().getIntExtra("pager_code", 0) == 0 ? 1 : 2);//1注册 2 修改密码
        params.put("project", "xgjsq");
        params.put("code", imageVerifyCode);
        if (mRegisterPersenter != null) {
            mRegisterPersenter.getPhoneVerify(params);
        }
    }


    /**
     * 倒计时
     */
    private void startCountDown() {
        // Disabling the button first stops a second request from starting a parallel timer.
        mSendCodeBtn.setEnabled(false);
        // intervalRange(0, 60, 0, 1s) emits 0 through 59, the first at once and then one per
        // second, so the button reads "60s", "59s" … "1s" before completion restores its label and
        // enables it. Binding until DESTROY stops the ticks along with the activity, so no text is
        // set on a destroyed view.
        Flowable.intervalRange(0L, count, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                compose(this.bindUntilEvent(ActivityEvent.DESTROY)).doOnNext(aLong -> {
            mSendCodeBtn.setText(count - aLong + "s");
        }).doOnComplete(() -> {
            mSendCodeBtn.setText(getResources().getString(R.string.send_phone_code));
            mSendCodeBtn.setEnabled(true);
        }).subscribe();
    }


    /**
     * 初始化图片验证框
     */

    private void initVerifyDialog() {
        mImageVerifyDialog = new ImageVerifyDialog(mContext);
        // Routes the typed captcha back to this activity's onClick.
        mImageVerifyDialog.setOnClickListener(this::onClick);
        // Non-cancelable, so the back key does not dismiss it; only hideLoading or onDestroy
        // closes it.
        mLoadingDialog = new LoadingDialog.Builder(mContext).setCancelable(false).build();
    }


    /**
     * 修改密码
     */
    private void changePas() {
        // Same shape as register, but the password goes under newPassword and no type field is
        // sent.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mPhoneNumber);
        params.put("newPassword", mPas);
        params.put("confirmPassword", mAffirmPas);
        params.put("code", mCodeVerify);
        params.put("project", "home");
        if (mRegisterPersenter != null) {
            mRegisterPersenter.changePas(params);
        }
    }

    @Override
    public void requestChangePasSuccess(BaseObjectBean object) {
        if (object == null) {
            return;
        }
        // Only a successful response moves on; a null or failed one leaves the form as it is.
        if (object.isSuccess()) {
            changePasSuccess();
        }
    }

    /**
     * 修改密码成功
     */
    private void changePasSuccess() {
        ToastUtils.showShort(getResources().getString(R.string.change_pa_success));
        // The extra defaults to true, which just closes this screen. When it is false, stored user
        // info is cleared and login is opened before the login and register screens are closed
        // through ActivityCollector.
        if (getIntent().getBooleanExtra("is_login_pager_intent", true)) {
            finish();
        } else {
            UserBean.deleteUserInfo();
            startActivity(new Intent(this, LoginActivity.class));
            finishActivity();
        }
    }

    private void finishActivity() {
        // Passes ActivityCollector the same two classes that requestRegisterSuccess builds inline.
        List<Class> classes = new ArrayList<>();
        classes.add(LoginActivity.class);
        classes.add(RegisterActivity.class);
        ActivityCollector.finishActivities(classes);
    }

    /**
     * Entry point for other screens: pageCode 0 opens register mode and any other value opens
     * reset mode; isLoginPagerIntent decides what changePasSuccess does after a reset.
     */
    public static void startActivity(Activity activity, int pageCode, boolean isLoginPagerIntent) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("pager_code", pageCode);
        intent.putExtra("is_login_pager_intent", isLoginPagerIntent);
        activity.startActivity(intent);
    }
}
