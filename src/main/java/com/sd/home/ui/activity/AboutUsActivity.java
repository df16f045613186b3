/*
 * A static screen: initView fills the title, app name and version line, and the back box finishes
 * the activity.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.home.BuildConfig;
import com.sd.home.R;
import com.winks.utils.base.BaseActivity;

/**
 * Shows the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;
    @BindView(R.id.about_us_app_name)
    TextView mAppName;
    @BindView(R.id.about_us_version)
    TextView mVersion;

    /**
     * Needs no extras; everything shown comes from resources and BuildConfig.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        // The back box is shown here so its click handler can close the screen.
        mNavigationBarLeftBackBox.setVisibility(View.VISIBLE);
        mNavigationBarTitle.setText(getResources().getString(R.string.about_us));
        mAppName.setText(getResources().getString(R.string.app_name));
        // version_name_format gets VERSION_NAME as its only argument, so with "1.2" its
        // placeholder reads 1.2.
        mVersion.setText(getResources().getString(R.string.version_name_format, BuildConfig.VERSION_NAME));
    }

    @OnClick(R.id.navigation_bar_left_back_box)
    public void onViewClicked() {
        finish();
    }
}
