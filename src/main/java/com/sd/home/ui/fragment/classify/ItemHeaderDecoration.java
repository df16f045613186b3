package com.sd.home.ui.fragment.classify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.sd.home.bean.ClassifyRightBean;
import com.sd.home.ui.fragment.classify.listener.CheckListener;

import java.util.List;

/**
 * Keeps the title of the group at the top of the right list pinned over it, and tells the
 * CheckListener when the first visible row belongs to another group than it last saw itself,
 * so the jump that a left tap causes is reported too.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {
    private static String currentTag = "0";

    private final int mTitleHeight;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ClassifyRightBean> mDatas;
    private CheckListener mCheckListener;
    private String mLastTag;

    public ItemHeaderDecoration(Context context, List<ClassifyRightBean> datas) {
        mDatas = datas;
        mTitleHeight = SizeUtils.dp2px(40.0F);
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(SizeUtils.dp2px(14.0F));
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void setCheckListener(CheckListener listener) {
        mCheckListener = listener;
    }

    public void setData(List<ClassifyRightBean> datas) {
        mDatas = datas;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        ClassifyRightBean bean = mDatas.get(position);
        String tag = bean.getTag();
        // The next group's title pushes the pinned title up as it reaches it.
        int offset = 0;
        for (int i = position + 1; i < mDatas.size() && i < position + 5; i++) {
            if (mDatas.get(i).isTitle()) {
                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    View next = holder.itemView;
                    offset = Math.min(0, next.getTop() - mTitleHeight);
                }
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mBgPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = parent.getPaddingTop() + (mTitleHeight - metrics.bottom - metrics.top) / 2;
        c.drawText(bean.getTitleName() == null ? "" : bean.getTitleName(),
                parent.getPaddingLeft() + SizeUtils.dp2px(12.0F), baseline, mTextPaint);
        c.restore();

        if (tag != null && !tag.equals(mLastTag)) {
            mLastTag = tag;
            currentTag = tag;
            if (mCheckListener != null) {
                mCheckListener.check(Integer.parseInt(tag), false);
            }
        }
    }
}
