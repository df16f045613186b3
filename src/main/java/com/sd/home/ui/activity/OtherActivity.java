/*
 * Collects a contact name, phone, description, service time and address, checks them, and saves an
 * order through OrderBean.saveOtherOrder while a loading dialog covers the screen. onCreate binds
 * the views with ButterKnife, and initView fills the address from the shared "address" preference,
 * sets the title and shows the current time. Clicks reach onViewClicked, which opens the time
 * picker, starts MapActivity to choose an address, or submits the order. The map result comes back
 * through onActivityResult and is written both to preferences and to the address label. The text
 * of the time label, not a stored timestamp, is what gets saved with the order.
 */
package com.sd.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.sd.home.bean.OrderBean;
import com.sd.home.ui.dailog.PlayOrderDialog;
import com.winks.utils.base.BaseActivity;
import com.winks.utils.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.crud.callback.SaveCallback;

/**
 * Description:其他服务页面
 **/
public class OtherActivity extends BaseActivity {

    @BindView(R.id.navigation_bar_left_desc)
    TextView mNavigationBarLeftDesc;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.prospect_details_time)
    TextView mProspectDetailsTime;
    @BindView(R.id.prospect_details_site)
    TextView mProspectDetailsSite;
    @BindView(R.id.other_input_name)
    EditText mOtherInputName;
    @BindView(R.id.other_input_phone)
    EditText mOtherInputPhone;
    @BindView(R.id.other_input_desc)
    EditText mOtherInputDesc;

    /**
     * Created in initDialog; onDestroy dismisses it together with the loading dialog.
     */
    private PlayOrderDialog mPlayOrderDialog;
    /**
     * Built non-cancelable, so the user can't back out of it while saveOrderPlay waits for the
     * save callback, which is what hides it.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_other;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs the generated OtherActivity_ViewBinding against the window's decor
        // view, filling the @BindView fields and attaching the click listeners that call
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Dialogs are built first; the site label then starts from whatever address an earlier map
        // pick saved, and is empty if none was.
        initDialog();
        if (null != mProspectDetailsSite) {
            mProspectDetailsSite.setText(SPUtils.getInstance().getString("address"));
        }
        if (null != mNavigationBarTitle) {
            mNavigationBarTitle.setText(getResources().getString(R.string.after_sales_service));
        }

        // Starts the time label at the current minute, so submitting without opening the picker
        // saves the present time.
        setTime(System.currentTimeMillis());
        mNavigationBarLeftDesc.setVisibility(View.GONE);
        mNavigationBarLeftBackBox.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any started activity that returns
        // MapActivity.RESULT_CODE is handled here; the chosen place arrives as JSON under the
        // "data" extra.
        if (resultCode == MapActivity.RESULT_CODE) {
            PoiInfo poiInfo = GsonUtils.fromJson(data.getExtras().getString("data"), PoiInfo.class);
            if(null != poiInfo){
                // Address and place name are joined with no separator, so an address "X" and a
                // name "Y" become "XY"; the same string is kept for the next visit and shown now,
                // while the city is stored on its own.
                SPUtils.getInstance().put("address",poiInfo.address + poiInfo.name);
                SPUtils.getInstance().put("city",poiInfo.city);
                if(null != mProspectDetailsSite){
                    mProspectDetailsSite.setText(poiInfo.address + poiInfo.name);
                }
            }
        }
    }

    /*****************************点击事件*****************************/

    @OnClick({R.id.navigation_bar_left_back_box, R.id.prospect_details_select_time_box, R.id.prospect_details_site,
            R.id.other_submit_btn})
    public void onViewClicked(View view) {
        // Each bound view id leads to one action; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.navigation_bar_left_back_box:
                finish();
                break;
            case R.id.prospect_details_select_time_box:
                //选择时间
                selectTime();
                break;
            case R.id.prospect_details_site:
                //选择位置
                MapActivity.startActivity(this);
                break;
            case R.id.other_submit_btn:
                //立即预约
                saveOrderPlay();
                break;
        }
    }

    /*****************************初始化*****************************/

    private void initDialog() {
        mPlayOrderDialog = new PlayOrderDialog(mContext);
        mLoadingDialog = new LoadingDialog.Builder(mContext).setCancelable(false).build();
    }

    /**
     * Formats epoch milliseconds in the device's default time zone as year/month/day hour:minute;
     * seconds are dropped, so the saved time has minute precision.
     */
    private void setTime(long time) {
        if (null != mProspectDetailsTime) {
            mProspectDetailsTime.setText(TimeUtils.millis2String(time, new SimpleDateFormat("yyyy/MM/dd HH:mm")));
        }
    }

    /****************************下单*****************************/

    private void saveOrderPlay() {
        // Checks run in a fixed order and stop at the first failure, so only one toast shows per
        // tap; equals("") lets a whitespace-only entry count as filled.
        if (mOtherInputName.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_name));
            return;
        }
        if (mOtherInputPhone.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
            return;
        }
        // A non-empty phone must also pass RegexUtils.isMobileSimple before the address and
        // description are checked.
        if (!RegexUtils.isMobileSimple(mOtherInputPhone.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }
        if (mProspectDetailsSite.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.select_site));
            return;
        }
        if (mOtherInputDesc.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_details_s));
            return;
        }
        if (null != mLoadingDialog) {
            mLoadingDialog.show();
        }
        // The save reports back through SaveCallback; onFinish hides the loading dialog and
        // chooses the success or error string from its flag.
        OrderBean.saveOtherOrder(new OrderBean(3),mProspectDetailsTime.getText().toString(),new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                dismissLoadingDialog();
                ToastUtils.showShort(getResources().getString(success ? R.string.other_success : R.string.other_error));
            }
        });
    }

    /*****************************销毁页面*****************************/

    @Override
    protected void onDestroy() {
        // Dismissing both dialogs here keeps a dialog that is still showing from outliving the
        // activity's window.
        super.onDestroy();
        if (null != mPlayOrderDialog) {
            mPlayOrderDialog.dismiss();
        }
        dismissLoadingDialog();
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        // now is fixed when the picker opens, so the limit is that moment, not the moment the user
        // confirms.
        Date now = new Date(System.currentTimeMillis());
        // setType shows year, month, day, hour and minute columns and hides seconds.
        new TimePickerBuilder(mContext, (date, v) -> {
            // A time later than now is refused with a toast and the label keeps its old value;
            // times equal to or earlier than now are accepted.
            if (date.getTime() > now.getTime()) {
                ToastUtils.showShort(getResources().getString(R.string.no_more_than_the_current_time));
                return;
            }
            setTime(date.getTime());
        }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
    }

    /*****************************隐藏对话框****************************/

    private void dismissLoadingDialog() {
        // The null check lets onDestroy and the save callback call this even if initDialog never
        // ran.
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }
}
