package com.sd.home.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.e.f_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sd.home.R;
import com.sd.home.bean.ExampleBean;

import java.util.List;

/**
 * Binds one ExampleBean to a row holding a two-by-two grid of images, one per corner drawable id
 * on the bean.
 */
public class ExampleAdapter extends BaseQuickAdapter<ExampleBean, BaseViewHolder> {
    public ExampleAdapter(int layoutResId, List<ExampleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExampleBean exampleBean) {
        // All four corners repeat the same chain, passing the same placeholder drawable to both
        // calls, so a change to the placeholder must be made in four places.
        b_2.b(mContext).a(exampleBean.drawableTopLeftId)
                .a(new f_2().a(R.drawable.picture_icon_placeholder).b(R.drawable.picture_icon_placeholder))
                .a((ImageView) baseViewHolder.getView(R.id.item_example_top_left));

        b_2.b(mContext).a(exampleBean.drawableTopRightId)
                .a(new f_2().a(R.drawable.picture_icon_placeholder).b(R.drawable.picture_icon_placeholder))
                .a((ImageView) baseViewHolder.getView(R.id.item_example_top_right));

        b_2.b(mContext).a(exampleBean.drawableBottomLeftId)
                .a(new f_2().a(R.drawable.picture_icon_placeholder).b(R.drawable.picture_icon_placeholder))
                .a((ImageView) baseViewHolder.getView(R.id.item_example_bottom_left));

        b_2.b(mContext).a(exampleBean.drawableBottomRightId)
                .a(new f_2().a(R.drawable.picture_icon_placeholder).b(R.drawable.picture_icon_placeholder))
                .a((ImageView) baseViewHolder.getView(R.id.item_example_bottom_right));
    }
}
