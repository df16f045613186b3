/*
 * Decides at launch whether to open the native main screen or a web page. On Android 6.0 and later
 * it first requests location and storage permissions. Then, whatever the answer, it either reuses
 * a URL saved in SPUtils or asks the presenter for a version check with the app's CHANNEL_VALUE
 * meta-data. The reply is AES-decrypted and parsed as CheckVersionBean. Status 1 saves the bean's
 * URL and opens it in WebViewAcivity, while any other result, failures included, opens
 * MainActivity.
 */
package com.sd.home.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParseException;
import com.sd.home.R;
import com.sd.home.request.bean.CheckVersionBean;
import com.sd.home.request.mvp.checkversion.CheckVersionConcart;
import com.sd.home.request.mvp.checkversion.CheckVersionPersenter;
import com.sd.home.utils.AESUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.winks.utils.base.BaseMVPActivity;

public class SplashActivity extends BaseMVPActivity<CheckVersionPersenter> implements CheckVersionConcart.view {
    private CheckVersionPersenter mCheckVersionPersenter;
    private RxPermissions mRxPermissions;
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected CheckVersionPersenter createPresenter() {
        mCheckVersionPersenter = new CheckVersionPersenter();
        return mCheckVersionPersenter;
    }

    @Override
    protected void initView() {
        checkPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(String result) {
        if (result == null || result.equals("")) {
            startActivitys(true, null);
            return;
        }
        String data = AESUtil.decrypt(result);
        if (data == null || data.equals("")) {
            startActivitys(true, null);
            return;
        }
        // GsonUtils.fromJson throws on text that is no JSON object: that answer holds no version either
        CheckVersionBean versionBean;
        try {
            versionBean = GsonUtils.fromJson(data, CheckVersionBean.class);
        } catch (JsonParseException e) {
            versionBean = null;
        }
        if (versionBean != null) {
            if (versionBean.getStatus() == 1) {
                //从url进来
                SPUtils.getInstance().put("waistcoat_url", versionBean.getUrl());
                startActivitys(false, versionBean.getUrl());
            } else {
                startActivitys(true, null);

            }
        } else {
            startActivitys(true, null);
        }

    }

    /**
     * Finishes afterwards, so going back from the next screen does not return to the splash.
     */
    private void startActivitys(boolean isMain, String url) {
        if (isMain) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            WebViewAcivity.startActivity(this, url, false);
        }
        finish();
    }

    public void onError(Object error) {
        startActivitys(true, null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void checkPermissions() {
        // Runtime permission prompts exist only from Android 6.0 (M); on older versions the check
        // starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        } else {
            requestCheckVersion();
        }

    }

    private void requestCheckVersion() {
        if (SPUtils.getInstance().getString("waistcoat_url", "").equals("")) {
            mCheckVersionPersenter.checkVersion(MetaDataUtils.getMetaDataInApp("CHANNEL_VALUE"));
        } else {
            startActivitys(false, SPUtils.getInstance().getString("waistcoat_url"));
        }
    }

    private void requestPermission() {
        mRxPermissions = new RxPermissions(this);
        // requestEachCombined emits one combined result, and the callback ignores whether it was
        // granted, so the version check proceeds even after a denial.
        mRxPermissions.requestEachCombined(permissions).subscribe(permission -> {
            requestCheckVersion();
        });
    }

}
