/*
 * Collects free-text feedback with a category radio group, on a screen with a back button.
 * Submitting with an empty box shows a prompt; otherwise the box is cleared and a success toast
 * appears.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sd.home.R;
import com.winks.utils.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.feedback_input)
    EditText mFeedbackInput;
    @BindView(R.id.feedback_rg)
    RadioGroup mFeedbackRg;
    @BindView(R.id.navigation_bar_left_desc)
    TextView mNavigationBarLeftDesc;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        mNavigationBarLeftDesc.setVisibility(View.GONE);
        mNavigationBarLeftBackBox.setVisibility(View.VISIBLE);
        // Preselects the feature-suggestions option, so the group has a checked item when the
        // screen opens.
        mFeedbackRg.check(R.id.feedback_feature_suggestions);
        mNavigationBarTitle.setText(getResources().getString(R.string.feedback));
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
     * One handler serves two views: it switches on the clicked view's ID, and any other ID falls
     * to the empty default.
     */
    @OnClick({R.id.navigation_bar_left_back_box, R.id.feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_left_back_box:
                finish();
                break;
            case R.id.feedback_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // Only exact empty text is rejected; a box of spaces passes.
        if (mFeedbackInput.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_feedback_context));
            return;
        }
        // Clearing the box first means a second tap right after success hits the empty-text prompt
        // instead of reporting success again.
        mFeedbackInput.setText("");
        ToastUtils.showShort(getResources().getString(R.string.feedback_success));
    }
}
