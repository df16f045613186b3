/*
 * Shows a blank screen titled by the "title" extra, with only a back button that finishes it.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sd.home.R;
import com.winks.utils.base.BaseActivity;

public class EmptyActivity extends BaseActivity {
    @BindView(R.id.navigation_bar_left_desc)
    TextView mNavigationBarLeftDesc;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initView() {
        // Hides the left text and shows the back box, the same header setup the other screens here
        // use.
        mNavigationBarLeftDesc.setVisibility(View.GONE);
        mNavigationBarLeftBackBox.setVisibility(View.VISIBLE);
        // A missing "title" extra gives null, which the TextView shows as empty text.
        mNavigationBarTitle.setText(getIntent().getStringExtra("title"));
    }

    public static void startActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, EmptyActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound only to the back box, so it takes no View argument.
     */
    @OnClick(R.id.navigation_bar_left_back_box)
    public void onViewClicked() {
        finish();
    }
}
