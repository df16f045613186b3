/*
 * Fills order rows from OrderBean, and nearly every shown detail is switched on getType(). Types 1
 * and 2, and any other value, each choose their own image source, labels and button text. The
 * cancel button is registered as a child click target, so the list's owner performs the actual
 * cancel.
 */
package com.sd.home.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sd.home.R;
import com.sd.home.bean.OrderBean;
import com.winks.utils.glide.GlideRoundTransform;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderAdapter(int layoutResId, List<OrderBean> data) {
        super(layoutResId, data);
    }

    /**
     * Type 1 loads getImgSrc() with the placeholder options and GlideRoundTransform(5); type 2 shows ic_other_two,
     * and every other type shows ic_other_one.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderBean orderBean) {
        (orderBean.getType() == 1
                ? Glide.with(mContext).load(orderBean.getImgSrc())
                        .apply(new RequestOptions().placeholder(R.drawable.picture_icon_placeholder).error(R.drawable.picture_icon_placeholder).transform(new GlideRoundTransform(5)))
                : Glide.with(mContext).load(mContext.getResources().getDrawable(orderBean.getType() == 2 ? R.mipmap.ic_other_two : R.mipmap.ic_other_one)))
                .into((ImageView) baseViewHolder.getView(R.id.item_order_img));

        // Type 3 hides item_order_top_right and switches the order-number and time prefixes to its
        // own pair. For example, type 3 gets cancel_after_sale with ic_other_one. Type 2 gets
        // y_subscribe and cancel_subscribe with ic_other_two. Type 1 gets play and cancel_order
        // with the rounded remote image.
        baseViewHolder.setText(R.id.item_order_type_name, orderBean.getTypeName())
                .setText(R.id.item_order_name, orderBean.getName())
                .addOnClickListener(R.id.item_order_cancel_order)
                .setText(R.id.item_order_top_right, mContext.getResources().getString(orderBean.getType() == 1 ? R.string.play : R.string.y_subscribe))
                .setVisible(R.id.item_order_top_right, orderBean.getType() != 3)
                .setText(R.id.item_order_num, (orderBean.getType() == 3 ? "预约单号：" : "订单号：") + orderBean.getOrderNum())
                .setText(R.id.item_order_cancel_order, mContext.getResources().getString(orderBean.getType() == 1 ? R.string.cancel_order : orderBean.getType() == 2 ? R.string.cancel_subscribe : R.string.cancel_after_sale))
                .setText(R.id.item_order_time, (orderBean.getType() == 3 ? "预约时间：" : "下单时间：") + orderBean.getPlayOrderTime());
    }
}
