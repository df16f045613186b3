/*
 * Receives one list item as a JSON string, parses it back into a ListBean, and fills the content
 * text, the publish date as yyyy-MM-dd and the picture loaded by Glide. With no data extra, only
 * the title and back box are set.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sd.home.R;
import com.sd.home.bean.InformationBean;
import com.winks.utils.base.BaseActivity;

/**
 * One item of the recommend list: its picture, text and publish date.
 */
public class InformationDetailsActivity extends BaseActivity {
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;
    @BindView(R.id.information_details_img)
    ImageView mImg;
    @BindView(R.id.information_details_content)
    TextView mContent;
    @BindView(R.id.information_details_date)
    TextView mDate;

    /**
     * data must be the JSON of an InformationBean.DataBean.ListBean, since initView parses it as
     * one.
     */
    public static void startActivity(Activity activity, String data) {
        Intent intent = new Intent(activity, InformationDetailsActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_information_details;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        mNavigationBarLeftBackBox.setVisibility(View.VISIBLE);
        mNavigationBarTitle.setText(getResources().getString(R.string.information_details));
        // A missing extra parses to null and leaves the rest of the screen empty.
        InformationBean.DataBean.ListBean item = GsonUtils.fromJson(getIntent().getStringExtra("data"), InformationBean.DataBean.ListBean.class);
        if (item == null) {
            return;
        }
        mContent.setText(item.getContent());
        // publishTime is read as epoch milliseconds and formatted as a date only, so the time of
        // day is dropped.
        mDate.setText(TimeUtils.millis2String(item.getPublishTime(), "yyyy-MM-dd"));
        // The placeholder shows while loading and again if loading fails; Glide.with(this) ties
        // the load to this activity.
        Glide.with(this).load(item.getPicture())
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder).error(R.drawable.picture_image_placeholder))
                .into(mImg);
    }

    @OnClick(R.id.navigation_bar_left_back_box)
    public void onViewClicked() {
        finish();
    }
}
