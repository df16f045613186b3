/*
 * Shows an order form for one service item that arrives as JSON, checks the customer's name,
 * phone, address and notes, and then places the order. initView parses the "data" extra into
 * mClassifyRightBean and fills the header, the item name, the saved "address" preference and the
 * current time. onViewClicked sends the four clickable views to back, map, submit and time
 * picking. MapActivity returns a chosen place through onActivityResult, which saves it to
 * preferences so later visits start with it. saveOrderPlay shows the loading dialog, hands the
 * item to OrderBean.saveOrder and, in the callback, swaps the loading dialog for the result
 * dialog.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sd.home.R;
import com.sd.home.bean.ClassifyRightBean;
import com.sd.home.bean.OrderBean;
import com.sd.home.ui.dailog.PlayOrderDialog;
import com.winks.utils.base.BaseActivity;
import com.winks.utils.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassifyDetailsActivity extends BaseActivity {
    @BindView(R.id.navigation_bar_left_desc)
    TextView mNavigationBarLeftDesc;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.layout_navigation_bar_box)
    LinearLayout mNavigationBarBox;
    @BindView(R.id.classify_details_desc)
    TextView mClassifyDetailsDesc;
    @BindView(R.id.classify_details_time)
    TextView mClassifyDetailsTime;
    @BindView(R.id.classify_details_site)
    TextView mClassifyDetailsSite;
    @BindView(R.id.classify_details_name)
    TextView mClassifyDetailsName;
    @BindView(R.id.classify_details_input_name)
    EditText mDetailsInputName;
    @BindView(R.id.classify_details_input_phone)
    EditText mDetailsInputPhone;
    @BindView(R.id.classify_details_inout_desc)
    EditText mDetailsInoutDesc;
    /**
     * Built in initDialog and dismissed in onDestroy; it shows the outcome passed to the saveOrder
     * callback.
     */
    private PlayOrderDialog mPlayOrderDialog;
    /**
     * Not cancelable, so the user cannot close it while the order request runs;
     * dismissLoadingDialog closes it.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Null when the "data" extra is missing or does not parse; saveOrderPlay refuses to submit in
     * that case.
     */
    private ClassifyRightBean mClassifyRightBean;

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_classify_details;
    }

    @Override
    protected void initView() {
        // Dialogs are created first; saveOrderPlay and onDestroy use these fields, though both
        // also null-check them.
        initDialog();
        if (null != mNavigationBarBox)
            mNavigationBarBox.setBackgroundColor(getResources().getColor(R.color.colorGreen_8EE9D9));
        if (null != mClassifyDetailsSite)
            mClassifyDetailsSite.setText(SPUtils.getInstance().getString("address", ""));
        // The item comes as a JSON string from startActivity; the label joins both parts with a
        // dash, so title "A" and name "B" give "A-B".
        mClassifyRightBean = GsonUtils.fromJson(getIntent().getStringExtra("data"), ClassifyRightBean.class);
        if (null != mClassifyRightBean) {
            if (null != mClassifyDetailsName)
                mClassifyDetailsName.setText(mClassifyRightBean.getTitleName() + "-" + mClassifyRightBean.getName());
            if (null != mNavigationBarTitle) {
                mNavigationBarTitle.setText(mClassifyRightBean.getName());
            }
        }
        // Starts the time field at the current moment; selectTime can only move it to an earlier
        // or equal time.
        setTime(System.currentTimeMillis());
        mNavigationBarLeftDesc.setVisibility(View.GONE);
        mNavigationBarLeftBackBox.setVisibility(View.VISIBLE);
        // Fixed three-point notice shown under the form.
        mClassifyDetailsDesc.setText("1.下单服务项目收费请依据服务详情备注。\n\n2.上门报价费用为工作人员上门人工费，不予退还。\n\n3.为保证服务质量，请在平台上支付相关费用，私下交易出现问题的，本平台不承担相关责任。");
    }

    /**
     * Callers pass the item already serialized to JSON; initView reads it back from the "data"
     * extra.
     */
    public static void startActivity(Activity activity, String data) {
        Intent intent = new Intent(activity, ClassifyDetailsActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    private void initDialog() {
        mPlayOrderDialog = new PlayOrderDialog(mContext);
        mLoadingDialog = new LoadingDialog.Builder(mContext).setCancelable(false).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.navigation_bar_left_back_box, R.id.classify_details_site, R.id.play_order_submit_btn, R.id.classify_details_select_time_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_left_back_box:
                finish();
                break;
            case R.id.classify_details_site:
                // MapActivity answers through onActivityResult below.
                MapActivity.startActivity(this);
                break;
            case R.id.play_order_submit_btn:
                saveOrderPlay();
                break;
            case R.id.classify_details_select_time_box:
                selectTime();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any launched activity that
        // returns MapActivity.RESULT_CODE takes this path.
        if (resultCode == MapActivity.RESULT_CODE) {
            // The picked place arrives as JSON in the "data" extra; address and name are joined
            // with no separator, so "X Road" and "Y" become "X RoadY".
            PoiInfo poiInfo = GsonUtils.fromJson(data.getExtras().getString("data"), PoiInfo.class);
            if (null != poiInfo) {
                // The saved "address" and the shown text use the same joined string; "city" is
                // stored as well, though this class never reads it back.
                SPUtils.getInstance().put("address", poiInfo.address + poiInfo.name);
                SPUtils.getInstance().put("city", poiInfo.city);
                if (null != mClassifyDetailsSite) {
                    mClassifyDetailsSite.setText(poiInfo.address + poiInfo.name);
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: item present, name
     * filled, phone filled, phone matching RegexUtils.isMobileSimple, address filled, notes
     * filled. Only exact empty text is rejected, so a field of spaces counts as filled.
     */
    private void saveOrderPlay() {
        if (null == mClassifyRightBean) {
            ToastUtils.showShort(getResources().getString(R.string.play_order_error));
            return;
        }
        if (mDetailsInputName.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_name));
            return;
        }
        if (mDetailsInputPhone.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
            return;
        }
        // Empty input is caught just above, so RegexUtils.isMobileSimple only ever sees non-empty text.
        if (!RegexUtils.isMobileSimple(mDetailsInputPhone.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }
        if (mClassifyDetailsSite.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.select_site));
            return;
        }
        if (mDetailsInoutDesc.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_details_s));
            return;
        }
        // Shown only after every check passes; on this path it is dismissed in the callback below
        // or in onDestroy.
        if (null != mLoadingDialog)
            mLoadingDialog.show();
        OrderBean orderBean = new OrderBean(1);
        // The callback's success flag goes straight to the result dialog.
        OrderBean.saveOrder(mClassifyRightBean, orderBean, success -> {
            dismissLoadingDialog();
            if (null != mPlayOrderDialog) {
                mPlayOrderDialog.show(success, 1);
            }
        });
    }

    /**
     * Null-safe so both onDestroy and the save callback can call it.
     */
    private void dismissLoadingDialog() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing both dialogs here keeps them from outliving the activity's window.
        if (null != mPlayOrderDialog)
            mPlayOrderDialog.dismiss();
        dismissLoadingDialog();
    }

    /**
     * Formats as year/month/day hours:minutes in 24-hour time, using the device's default locale
     * and time zone; seconds are dropped.
     */
    private void setTime(long time) {
        if (null != mClassifyDetailsTime) {
            mClassifyDetailsTime.setText(TimeUtils.millis2String(time, new SimpleDateFormat("yyyy/MM/dd HH:mm")));
        }
    }

    /**
     * Opens a date-and-time picker; a choice later than now is rejected with a toast and the field
     * keeps its old value.
     */
    private void selectTime() {
        // now is fixed when the picker opens, so "now" does not move while the user scrolls.
        final Date now = new Date(System.currentTimeMillis());
        new TimePickerBuilder(mContext, (date, v) -> {
            // The test is strictly greater, so a choice equal to now is accepted.
            if (date.getTime() > now.getTime()) {
                ToastUtils.showShort(getResources().getString(R.string.no_more_than_the_current_time));
                return;
            }
            setTime(date.getTime());
        }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
    }
}
