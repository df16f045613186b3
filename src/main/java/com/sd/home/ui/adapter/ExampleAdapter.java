/*
 * Feeds ExampleBean items to a list through BaseQuickAdapter, which inflates the given layout for
 * each row and calls convert to fill it. Each convert call starts four independent Glide loads,
 * one per corner ImageView, and all four use the same placeholder and error drawable.
 */
package com.sd.home.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sd.home.R;
import com.sd.home.bean.ExampleBean;

import java.util.List;

/**
 * Binds one ExampleBean to a row holding a two-by-two grid of images, one per corner image url
 * on the bean.
 */
public class ExampleAdapter extends BaseQuickAdapter<ExampleBean, BaseViewHolder> {
    /**
     * layoutResId must name a layout that contains the four item_example corner ImageViews,
     * because convert looks up each one by id and casts it to ImageView before loading into it.
     */
    public ExampleAdapter(int layoutResId, List<ExampleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExampleBean exampleBean) {
        // Every load uses picture_icon_placeholder both while loading and on failure, so a url
        // that fails to load leaves that corner on the placeholder.
        Glide.with(mContext).load(exampleBean.topLeftUrl)
                .apply(new RequestOptions().placeholder(R.drawable.picture_icon_placeholder).error(R.drawable.picture_icon_placeholder))
                .into((ImageView) baseViewHolder.getView(R.id.item_example_top_left));

        Glide.with(mContext).load(exampleBean.topRightUrl)
                .apply(new RequestOptions().placeholder(R.drawable.picture_icon_placeholder).error(R.drawable.picture_icon_placeholder))
                .into((ImageView) baseViewHolder.getView(R.id.item_example_top_right));

        Glide.with(mContext).load(exampleBean.bottomLeftUrl)
                .apply(new RequestOptions().placeholder(R.drawable.picture_icon_placeholder).error(R.drawable.picture_icon_placeholder))
                .into((ImageView) baseViewHolder.getView(R.id.item_example_bottom_left));

        Glide.with(mContext).load(exampleBean.bottomRightUrl)
                .apply(new RequestOptions().placeholder(R.drawable.picture_icon_placeholder).error(R.drawable.picture_icon_placeholder))
                .into((ImageView) baseViewHolder.getView(R.id.item_example_bottom_right));
    }
}
