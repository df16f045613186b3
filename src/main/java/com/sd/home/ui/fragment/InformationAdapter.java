/*
 * Fills each row of the information list with one of two layouts, chosen by the row's position.
 * The first row shows the "one" box with the description and picture. Every later row shows the
 * "two" box with the picture, the publish date as yyyy-MM-dd and the description. Both boxes are
 * registered for child clicks, so taps reach the owning fragment's item-child listener.
 */
package com.sd.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sd.home.R;
import com.sd.home.bean.InformationBean;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<InformationBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * One shared options object: the same placeholder drawable shows while an image loads and when
     * loading fails.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.picture_image_placeholder)
            .error(R.drawable.picture_image_placeholder);

    public InformationAdapter(int layoutResId, List<InformationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.DataBean.ListBean item) {

        RelativeLayout oneBox = helper.getView(R.id.item_information_one_box);
        LinearLayout twoBox = helper.getView(R.id.item_information_two_box);

        // Both boxes are registered, but only the visible one can be tapped. Either tap reports
        // the row position to setOnItemChildClickListener.
        helper.addOnClickListener(R.id.item_information_one_box, R.id.item_information_two_box);

        // Both branches set both visibilities because holders are reused: a holder that showed row
        // 0 can later show another row.
        if (helper.getPosition() == 0) {
            oneBox.setVisibility(View.VISIBLE);
            twoBox.setVisibility(View.GONE);

            helper.setText(R.id.item_information_one_desc, item.getContent());

            Glide.with(mContext).load(item.getPicture()).apply(options).into((ImageView) helper.getView(R.id.item_information_one_img));
        } else {
            oneBox.setVisibility(View.GONE);
            twoBox.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(item.getPicture()).apply(options).into((ImageView) helper.getView(R.id.item_information_two_img));

            // The publish time is treated as epoch milliseconds and formatted to a day-only date
            // string.
            helper.setText(R.id.item_information_two_time, TimeUtils.millis2String(item.getPublishTime(), "yyyy-MM-dd"));
            helper.setText(R.id.item_information_two_desc, item.getContent());
        }

    }

}
