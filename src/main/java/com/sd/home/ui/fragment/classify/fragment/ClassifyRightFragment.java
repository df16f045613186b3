/*
 * Shows the right pane as a four-column grid, where each top-level title takes a full row followed
 * by its entries one cell each. initRecyclerView builds the layout manager, adapter and
 * ItemHeaderDecoration around the shared mDatas list. initClassifyData then flattens the JSON from
 * the "right" argument into that list. setData, called by the parent with a flat position, scrolls
 * that row to the top through smoothMoveToPosition. RecyclerViewListener completes the move when
 * the target lay below the visible rows.
 */
package com.sd.home.ui.fragment.classify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sd.home.R;
import com.sd.home.bean.ClassifyBean;
import com.sd.home.bean.ClassifyRightBean;
import com.sd.home.ui.activity.ClassifyDetailsActivity;
import com.sd.home.ui.activity.LoginActivity;
import com.sd.home.ui.fragment.classify.ItemHeaderDecoration;
import com.sd.home.ui.fragment.classify.adapter.ClassifyRightAdapter;
import com.sd.home.ui.fragment.classify.listener.CheckListener;
import com.winks.utils.base.BaseFragment;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyRightFragment extends BaseFragment implements CheckListener {

    private ClassifyRightAdapter mAdapter;
    private GridLayoutManager mManager;
    private ItemHeaderDecoration mDecoration;
    /**
     * Set when scrollToPosition only brought the target into view; the scroll listener then aligns
     * it to the top and clears it.
     */
    private boolean move = false;
    /**
     * Last flat position asked for through setData; the scroll listener reads it to find the row
     * to align.
     */
    private int mIndex = 0;
    /**
     * Flat list shared by the adapter, the span lookup and the decoration; an index here is an
     * adapter position.
     */
    private List<ClassifyRightBean> mDatas = new ArrayList<>();
    private CheckListener checkListener;

    @BindView(R.id.classify_right_recycler_view)
    RecyclerView mRightRecyclerView;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the parent, this pane is always marked visible when its view is created.
        isVisible = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (isPrepared) {
            if (isVisible) {
                lazyLoadShow();
            } else {
                lazyLoadHide();
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_classify_right;
    }

    @Override
    protected void lazyLoadShow() {
        initRecyclerView();
    }

    @Override
    protected void lazyLoadHide() {

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mManager = new GridLayoutManager(mContext, 4);
        //如果该Item是标题需要占4个位置否则只占1个位置
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 4 columns, a title fills a whole row and entries sit four to a row.
                return mDatas.get(position).isTitle() ? 4 : 1;
            }
        });

        mRightRecyclerView.setLayoutManager(mManager);
        mRightRecyclerView.addOnScrollListener(new RecyclerViewListener());
        mAdapter = new ClassifyRightAdapter(mContext, mDatas, (id, position) -> {
            if (id == R.id.item_right_context_box) {
                // An empty stored user id opens the login screen. Otherwise the tapped item is
                // turned into JSON for the details screen; taps on other view ids do nothing.
                if (SPUtils.getInstance().getString("user_id").equals("")) {
                    ToastUtils.showShort(getResources().getString(R.string.please_login_first));
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    ClassifyDetailsActivity.startActivity(getActivity(), GsonUtils.toJson(mDatas.get(position)));
                }
            }
        });

        mRightRecyclerView.setAdapter(mAdapter);
        //初始化ItemDecoration
        mDecoration = new ItemHeaderDecoration(mContext, mDatas);
        mRightRecyclerView.addItemDecoration(mDecoration);
        // checkListener must already be set by setListener, or the decoration receives null.
        mDecoration.setCheckListener(checkListener);
        initClassifyData();
    }

    /**
     * 初始化RecyclerView数据
     */
    private void initClassifyData() {
        ClassifyBean classifyBean = GsonUtils.fromJson(getArguments().getString("right"), ClassifyBean.class);
        // On missing or empty data the list stays empty, and neither the refresh nor the 2020
        // event happens.
        if (null == classifyBean || classifyBean.getDatas() == null || classifyBean.getDatas().size() == 0)
            return;

        for (int i = 0; i < classifyBean.getDatas().size(); i++) {
            //加一个标题Item
            ClassifyRightBean bean = new ClassifyRightBean(classifyBean.getDatas().get(i).getTitle());
            bean.setTitle(true);
            bean.setTitleName(classifyBean.getDatas().get(i).getTitle());
            //将一级标题在mDatas对应的位置position加进去，方便计算二级标签和ItemDecoration之间的切换关系
            bean.setTag(String.valueOf(i));
            mDatas.add(bean);
            //添加一级标题下的二级标签
            List<ClassifyBean.DatasBean.KinddataBean> data = classifyBean.getDatas().get(i).getKinddata();
            for (int j = 0; j < data.size(); j++) {
                ClassifyRightBean childBean = new ClassifyRightBean(data.get(j).getTitle());
                //添加每个二级布局Item的tag
                childBean.setTag(String.valueOf(i));
                childBean.setTitleName(classifyBean.getDatas().get(i).getTitle());
                childBean.setImgsrc(data.get(j).getImageurl());
                mDatas.add(childBean);
            }
        }
        //数据初始化完成后通知刷新
        mAdapter.notifyDataSetChanged();
        mDecoration.setData(mDatas);
        //发送分类事件
        EventBusUtils.postSticky(new Event(2020));
    }

    public void setListener(CheckListener listener) {
        this.checkListener = listener;
    }

    /**
     * 左侧RecyclerView切换右侧布局的数据信息，同步联动
     *
     * @param position 需要切换的位置
     */
    public void setData(int position) {
        // Stored even before the view exists, but scrolling only happens once mRightRecyclerView
        // is bound.
        mIndex = position;
        // 判断RecyclerView是否已经初始化
        if (null != mRightRecyclerView) {
            // 停止滚动
            mRightRecyclerView.stopScroll();
            // 移动到指定位置 and 解决悬停问题
            smoothMoveToPosition(position);
        }
    }

    //解决右侧RecyclerView定位到指定位置是头部存在一部分空白间距问题（简单说就是悬停问题）
    private void smoothMoveToPosition(int toPosition) {
        // 拿到RecyclerView第一个Item和最后一个Item的下标
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        // Example with rows 4–12 visible: target 2 or 4 jumps straight to the top. Target 8 is
        // child 4, scrolled up by its top. Target 20 is only brought into view, and the listener
        // then finishes the move.
        if (toPosition <= firstItem) {  // 当前需要置顶的标题在第一个Item上方有2种情况
            /*
             * 一种是刚好等于，另一种是在上方
             * 因此都可以直接使用RecyclerView的scrollToPosition(int position)定位置顶
             */
            mRightRecyclerView.scrollToPosition(toPosition);
        } else if (toPosition <= lastItem) {
            // 当前需要置顶的标题在屏幕可见范围内，因此需要计算这个Item距离头的距离，使用scrollBy()
            int top = mRightRecyclerView.getChildAt(toPosition - firstItem).getTop();
            mRightRecyclerView.scrollBy(0, top);
        } else {    // 在最后一个Item的下面，直接使用scrollToPosition,设置一个标志位处理滑到指定位置后再设置item到头部
            mRightRecyclerView.scrollToPosition(toPosition);
            move = true;
        }
    }

    @Override
    public void check(int currentTag, boolean isYingShe) {
        // Forwards to the parent; setListener must have been called first.
        checkListener.check(currentTag, isYingShe);
    }

    /**
     * 内部类，判断滑动停止后才触发定位
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The idle path uses a smooth scroll for the final alignment; whichever callback runs
            // first clears move, so only one of them aligns.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;    // 每次滚动完毕后置为false
                // 获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                // The bounds check skips alignment when the target row is not among the attached
                // children.
                if (n >= 0 && n < mRightRecyclerView.getChildCount()) {
                    // 获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRightRecyclerView.getChildAt(n).getTop();
                    // 最后的移动
                    mRightRecyclerView.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 当需要移动的标志位为true时，执行下列操作
            if (move) {
                move = false;    // 每次滚动完毕后置为false
                // 获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                // The onScrolled path aligns at once with scrollBy during the jump from
                // scrollToPosition.
                if (n >= 0 && n < mRightRecyclerView.getChildCount()) {
                    // 获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRightRecyclerView.getChildAt(n).getTop();
                    // 最后的移动
                    mRightRecyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
