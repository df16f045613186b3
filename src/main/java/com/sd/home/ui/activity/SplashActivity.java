package com.sd.home.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.n;
import com.blankj.utilcode.util.s;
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
    private String[] prm = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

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
        CheckVersionBean versionBean = i.a(data, CheckVersionBean.class);
        if (versionBean != null) {
            if (versionBean.getStatus() == 1) {
                //从url进来
                s.a().a("waistcoat_url", versionBean.getUrl());
                startActivitys(false, versionBean.getUrl());
            } else {
                startActivitys(true, null);

            }
        } else {
            startActivitys(true, null);
        }

    }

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
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermission();
        } else {
            requestCheckVersion();
        }

    }

    private void requestCheckVersion() {
        if (s.a().b("waistcoat_url", "").equals("")) {
            mCheckVersionPersenter.checkVersion(n.a("CHANNEL_VALUE"));
        } else {
            startActivitys(false, s.a().b("waistcoat_url"));
        }
    }

    private void requestPermission() {
        mRxPermissions = new RxPermissions(this);
        mRxPermissions.requestEachCombined(prm).subscribe(permission -> {
            requestCheckVersion();
        });
    }

}
