/*
 * Binds ClassifyBean.DatasBean entries to grid cells that show a title and a bundled icon. The
 * bean's image url field is read as a number that picks one of eight mipmap icons, which Glide
 * then loads from the resolved drawable. Taps on the cell box reach the adapter's owner through
 * BaseQuickAdapter's child-click listener.
 */
package com.sd.home.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sd.home.R;
import com.sd.home.bean.ClassifyBean;

import java.util.List;

public class IndexClassifyAdapter extends BaseQuickAdapter<ClassifyBean.DatasBean, BaseViewHolder> {
    public IndexClassifyAdapter(int layoutResId, List<ClassifyBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassifyBean.DatasBean data) {
        // Registering item_index_classify_box as a child click target lets whoever holds the
        // adapter react to taps on the cell.
        baseViewHolder.setText(R.id.item_index_classify_desc, data.getTitle())
                .addOnClickListener(R.id.item_index_classify_box);

        int resId = -1;

        // getImageurl() must hold an integer string, because Integer.parseInt throws
        // NumberFormatException on anything else. For example, "2" selects ic_index_classify_two.
        switch (Integer.parseInt(data.getImageurl())) {
            case 1:
                resId = R.mipmap.ic_index_classify_one;
                break;
            case 2:
                resId = R.mipmap.ic_index_classify_two;
                break;
            case 3:
                resId = R.mipmap.ic_index_classify_three;
                break;
            case 4:
                resId = R.mipmap.ic_index_classify_frou;
                break;
            case 5:
                resId = R.mipmap.ic_index_classify_five;
                break;
            case 6:
                resId = R.mipmap.ic_index_classify_six;
                break;
            case 7:
                resId = R.mipmap.ic_index_classify_seven;
                break;
            case 8:
                resId = R.mipmap.ic_index_classify_eight;
                break;
        }

        Glide.with(mContext).load(mContext.getResources().getDrawable(resId))
                .into((ImageView) baseViewHolder.getView(R.id.item_index_classify_img));
    }
}
