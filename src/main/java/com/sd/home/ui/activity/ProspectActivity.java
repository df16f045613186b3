/*
 * Builds a booking form used in two variants chosen by the "pager_code" extra, validates the
 * contact name, phone, address and description, and saves the order through
 * OrderBean.saveProspectOrder. startActivity puts the page code in the intent, and initView reads
 * it to pick the title and service heading, sets the fixed button and amount text, and fills the
 * address and current time. Clicks go through onViewClicked to the time picker, to MapActivity for
 * the address, or to submission. While saving, a non-cancelable loading dialog is shown; when the
 * save callback fires, that dialog is hidden and PlayOrderDialog reports the outcome.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class ProspectActivity extends BaseActivity {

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
    @BindView(R.id.prospect_details_name)
    TextView mProspectDetailsName;
    @BindView(R.id.prospect_input_name)
    EditText mProspectInputName;
    @BindView(R.id.prospect_input_phone)
    EditText mProspectInputPhone;
    @BindView(R.id.prospect_input_desc)
    EditText mProspectInputDesc;
    @BindView(R.id.play_order_submit_money)
    TextView mOrderSubmitMoney;
    @BindView(R.id.play_order_submit_btn)
    Button mOrderSubmitBtn;

    /**
     * Read once in initView; 0 selects the prospect title and heading, any other value selects the
     * subscribe ones, and the value is passed on to saveProspectOrder.
     */
    private int mPageCode = 0;//0 勘察 其他 预约
    /**
     * Shows the save outcome from the callback in saveOrderPlay; onDestroy also dismisses it.
     */
    private PlayOrderDialog mPlayOrderDialog;
    private LoadingDialog mLoadingDialog;

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_prospect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ProspectActivity_ViewBinding, which fills the @BindView fields and
        // routes the four clickable views to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Button text and the amount label are set in code here, replacing whatever the layout
        // holds.
        mOrderSubmitBtn.setText("立即预约");
        mOrderSubmitMoney.setText("￥ 10");
        initDialog();
        // A missing extra gives 0, so a launch that skips startActivity shows the prospect
        // variant.
        mPageCode = getIntent().getIntExtra("pager_code", 0);
        if (null != mProspectDetailsSite) {
            mProspectDetailsSite.setText(SPUtils.getInstance().getString("address"));
        }
        if (null != mNavigationBarTitle) {
            mNavigationBarTitle.setText(getResources().getString(mPageCode == 0 ? R.string.prospect : R.string.subscribe));
        }
        if (null != mProspectDetailsName) {
            mProspectDetailsName.setText(getResources().getString(mPageCode == 0 ? R.string.prospect_home : R.string.subscribe_service));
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
        // MapActivity.RESULT_CODE is handled here; the place arrives as JSON under the "data"
        // extra.
        if (resultCode == MapActivity.RESULT_CODE) {
            PoiInfo poiInfo = GsonUtils.fromJson(data.getExtras().getString("data"), PoiInfo.class);
            if (null != poiInfo) {
                // Address and name are joined with no separator ("X" and "Y" become "XY") and
                // stored so the next screen opened starts with this address.
                SPUtils.getInstance().put("address", poiInfo.address + poiInfo.name);
                SPUtils.getInstance().put("city", poiInfo.city);
                if (null != mProspectDetailsSite) {
                    mProspectDetailsSite.setText(poiInfo.address + poiInfo.name);
                }
            }
        }
    }

    /*****************************点击事件*****************************/

    @OnClick({R.id.navigation_bar_left_back_box, R.id.prospect_details_select_time_box, R.id.prospect_details_site, R.id.play_order_submit_btn})
    public void onViewClicked(View view) {
        // Each bound view id leads to one action; any other id does nothing.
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
            case R.id.play_order_submit_btn:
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
     * Formats epoch milliseconds in the default time zone as year/month/day hour:minute, so the
     * saved time has minute precision.
     */
    private void setTime(long time) {
        if (null != mProspectDetailsTime) {
            mProspectDetailsTime.setText(TimeUtils.millis2String(time, new SimpleDateFormat("yyyy/MM/dd HH:mm")));
        }
    }

    /****************************下单*****************************/

    private void saveOrderPlay() {
        // Checks stop at the first failure, so one toast appears per tap; equals("") lets
        // whitespace-only input pass as filled.
        if (mProspectInputName.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_name));
            return;
        }
        if (mProspectInputPhone.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_phone));
            return;
        }
        // The phone must be both non-empty and accepted by RegexUtils.isMobileSimple before the
        // address and description are checked.
        if (!RegexUtils.isMobileSimple(mProspectInputPhone.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.input_correct_phone));
            return;
        }
        if (mProspectDetailsSite.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.select_site));
            return;
        }
        if (mProspectInputDesc.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_details_s));
            return;
        }
        if (null != mLoadingDialog) {
            mLoadingDialog.show();
        }
        // Passes mPageCode along with the time label's text; on completion the loading dialog is
        // hidden and PlayOrderDialog receives the success flag and the value 2, the same number
        // given to the OrderBean constructor.
        OrderBean.saveProspectOrder(new OrderBean(2),mPageCode, mProspectDetailsTime.getText().toString(), new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                dismissLoadingDialog();
                if (null != mPlayOrderDialog) {
                    mPlayOrderDialog.show(success, 2);
                }
            }
        });
    }

    /*****************************启动页面*****************************/

    public static void startActivity(Activity activity, int pageCode) {
        // initView reads the page code only from the "pager_code" extra, so callers use this
        // method to set the variant.
        Intent intent = new Intent(activity, ProspectActivity.class);
        intent.putExtra("pager_code", pageCode);
        activity.startActivity(intent);
    }

    /*****************************销毁页面*****************************/

    @Override
    protected void onDestroy() {
        // Dismissing both dialogs keeps a dialog that is still showing from outliving the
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
        // The limit is fixed when the picker opens; a minute chosen after that moment is refused
        // with a toast and leaves the label unchanged.
        Date now = new Date(System.currentTimeMillis());
        // setType shows year, month, day, hour and minute columns and hides seconds.
        new TimePickerBuilder(mContext, (date, v) -> {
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
