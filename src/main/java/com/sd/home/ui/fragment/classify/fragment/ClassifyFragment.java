/*
 * Shows a two-pane category screen: a left list of top-level titles and a child
 * ClassifyRightFragment that lists each title followed by its entries. Data is read once from the
 * classify_data.json asset into mClassifyBean. That data feeds the left adapter and is handed to
 * the right pane as JSON. A left tap goes through checkItem and setChecked, which turn a title
 * index into the right pane's flat position. The right pane reports scrolling back through check,
 * which moves the left highlight, and both paths end in moveToCenter.
 */
package com.sd.home.ui.fragment.classify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.sd.home.R;
import com.sd.home.bean.ClassifyBean;
import com.sd.home.ui.fragment.classify.ItemHeaderDecoration;
import com.sd.home.ui.fragment.classify.adapter.ClassifyLeftAdapter;
import com.sd.home.ui.fragment.classify.listener.CheckListener;
import com.sd.home.utils.HomeUtils;
import com.winks.utils.base.BaseFragment;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment implements CheckListener {

    /**
     * Argument key for the mode flag that newInstance writes and onCreate reads.
     */
    public static final String DATA = "data";

    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.navigation_bar_right_box)
    RelativeLayout mNavigationBarRightBox;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;
    @BindView(R.id.navigation_bar_left_box)
    RelativeLayout mNavigationBarLeftBox;
    @BindView(R.id.classify_left_recycler_view)
    RecyclerView mLeftRecyclerView;

    private ClassifyLeftAdapter mClassifyLeftAdapter;
    private ClassifyRightFragment mClassifyRightFragment;
    /**
     * Stays null until the first lazyLoadShow; once it is set, the guard in lazyLoadShow stops the
     * setup from running again.
     */
    private ClassifyBean mClassifyBean;
    private LinearLayoutManager mLinearLayoutManager;
    public static final String POSITION = "position";

    //是不是点击一级标题被moved过，则需要处理点击落地，右边一级标题对比左边一级标题
    private boolean isMoved;
    //moved赋值给这个targetPosition
    private int targetPosition;

    //区分打开方式，决定是否显示返回按钮及何时加载
    private boolean mFragmentType = true;

    @Override
    public void check(int currentTag, boolean isYingShe) {
        // Entry point for CheckListener reports from the right pane; it is also reached indirectly
        // from left taps through checkItem.
        setChecked(currentTag, isYingShe);
    }

    /**
     * 右边布局控制左边布局
     */
    private void setChecked(int currentTag, boolean isYingShe) {
        // isYingShe is true on the path from a left tap via checkItem and false when the right
        // pane reports a scroll.
        if (isYingShe) {
            mClassifyLeftAdapter.setSelectedPosition(currentTag);
            // The right list holds each title followed by its entries, so a title's flat index is
            // the sum of the earlier entry counts plus the titles before it. For entry counts [3,
            // 5, 2] and currentTag 2, the loop gives 3 + 5 = 8, and 8 + 2 = 10 is the third
            // title's row.
            int tagPosition = 0;
            //利用循环累加，获取currentTag一级标题的所有标签数
            for (int i = 0; i < currentTag; i++) {
                tagPosition += mClassifyBean.getDatas().get(i).getKinddata().size();
            }
            //拿到右边一级标题数量后，加到currentTag上，之后把position值传输给右边布局，右边布局就会装载到对应位置
            mClassifyRightFragment.setData(tagPosition + currentTag);
            //解决滑动后左侧悬停ItemDecoration的titile也需要变化
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            // After a tap, the first report from the right pane only clears isMoved, so the
            // highlight the tap set is kept. Later reports move the highlight.
            if (isMoved) {
                //如果是用户点击左边的RecyclerView触发的ChildView的onClick
                isMoved = false;
            } else {
                //如果是用户滑动右边RecyclerView的ChildView触发的ChildView的onClick
                mClassifyLeftAdapter.setSelectedPosition(currentTag);
            }
            //解决滑动后左侧悬停ItemDecoration的titile也需要变化
            ItemHeaderDecoration.setCurrentTag(String.valueOf(currentTag));
        }
        // Runs on both paths, so the left list re-aligns whether the change came from a tap or
        // from scrolling.
        moveToCenter(currentTag);
    }

    /**
     * 将当前点击的Item居中对齐
     *
     * @param position 点击的位置
     */
    private void moveToCenter(int position) {
        //将RecyclerView定位到Item居中的位置
        //1.得到当前区域内即将高亮的Item的位置
        View childAt = mLeftRecyclerView.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        // getChildAt returns null when the index falls outside the attached children, so an
        // off-screen item is not scrolled. Example: the item's top is 300 and the list height is
        // 800, so the distance is 300 - 400 = -100. The list scrolls up 100 and the item's top
        // lands on the middle line.
        if (childAt != null) {
            //2.获取该Item距离父布局顶部的距离
            int y = childAt.getTop();
            //3.计算Item顶部与RecyclerView中线之间的距离
            int distance = y - mLeftRecyclerView.getHeight() / 2;
            //4.移动
            mLeftRecyclerView.smoothScrollBy(0, distance);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true for the base class's event bus check; receiveStickyEvent below handles the
        // events.
        return true;
    }

    /**
     * fragmentType becomes mFragmentType. It is stored as a Serializable but read with getBoolean, which
     * accepts it because the boxed value is a Boolean. true hides the back and left boxes. false
     * shows them and ties loading to show and hide.
     */
    public static ClassifyFragment newInstance(boolean fragmentType) {
        Bundle args = new Bundle();
        args.putSerializable(DATA, fragmentType);
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments such as the ones newInstance sets; without a Bundle, getArguments
        // returns null and this line throws.
        mFragmentType = getArguments().getBoolean(DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // In the false mode, isVisible is set before the base view setup runs.
        if (!mFragmentType) {
            isVisible = true;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the false mode drives lazyLoadShow and lazyLoadHide from show and hide here, and
        // only once isPrepared is set.
        if (!mFragmentType) {
            isVisible = !hidden;
            if (isPrepared) {
                if (isVisible) {
                    lazyLoadShow();
                } else {
                    lazyLoadHide();
                }
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void lazyLoadShow() {
        // Makes the title bar, list and right pane setup run once per instance even if
        // lazyLoadShow is called again.
        if (mClassifyBean != null) return;
        //标题文字
        mNavigationBarTitle.setText(getResources().getString(R.string.classify));
        mNavigationBarLeftBox.setVisibility(mFragmentType ? View.INVISIBLE : View.VISIBLE);
        //右侧标签隐藏
        mNavigationBarRightBox.setVisibility(View.INVISIBLE);
        mNavigationBarLeftBackBox.setVisibility(mFragmentType ? View.INVISIBLE : View.VISIBLE);


        // Order matters: the layout manager must exist before the adapter is set and before
        // moveToCenter reads it. initClassifyData also creates the right pane, which needs the
        // parsed data.
        initRecyclerView();
        initClassifyData();
    }

    @Override
    protected void lazyLoadHide() {

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //初始化左侧RecyclerView
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLeftRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * 初始化数据
     */
    private void initClassifyData() {
        // 数据解析
        String classifyData = HomeUtils.getAssetsData("classify_data.json", mContext);
        mClassifyBean = GsonUtils.fromJson(classifyData, ClassifyBean.class);
        List<ClassifyBean.DatasBean> datas = mClassifyBean.getDatas();

        // Titles keep the order of datas, so left position i is the same title index that
        // setChecked sums over.
        List<String> titlestrings = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            titlestrings.add(datas.get(i).getTitle());
        }

        // The click callback ignores the view id and passes only the tapped position on.
        mClassifyLeftAdapter = new ClassifyLeftAdapter(titlestrings, mContext, (id, position) -> checkItem(position));
        mLeftRecyclerView.setAdapter(mClassifyLeftAdapter);

        // Runs last because createFragment serializes mClassifyBean, which has to be parsed first.
        createFragment();
    }

    /**
     * position 点击位置
     */
    private void checkItem(int position) {
        // Taps before the right pane exists change nothing, not even the left highlight.
        if (mClassifyRightFragment != null) {
            // 记录是否移动中，当前position
            isMoved = true;
            // targetPosition equals the tapped index and is what setChecked passes to
            // ItemHeaderDecoration on this path.
            targetPosition = position;
            // 右边布局定位到点击位置
            setChecked(position, true);
        }
    }

    /**
     * 创建右边布局
     */
    public void createFragment() {
        // The child fragment manager places the right pane inside this fragment's own container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        mClassifyRightFragment = new ClassifyRightFragment();

        Bundle bundle = new Bundle();
        // The right pane gets its own JSON copy under the key "right", and its initClassifyData
        // parses it back.
        bundle.putString("right", GsonUtils.toJson(mClassifyBean));
        mClassifyRightFragment.setArguments(bundle);

        // Set before the commit, so the right pane already holds the listener when it builds its
        // decoration.
        mClassifyRightFragment.setListener(this);

        transaction.add(R.id.classify_right_fragment, mClassifyRightFragment);
        transaction.commit();
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        super.receiveStickyEvent(event);

        switch (event.getCode()) {
            //跳转到指定分类
            case 2021:
                // Jump requests only act in the false mode. The event is passed to removeStickyEvent either
                // way.
                if (!mFragmentType) {
                    // The event data must be an Integer title index; a null value throws on
                    // unboxing.
                    checkItem((Integer) event.getData());
                }
                EventBusUtils.removeStickyEvent(event);
                break;
        }
    }

    /**
     * The back box closes the whole hosting activity, not just this fragment.
     */
    @OnClick(R.id.navigation_bar_left_back_box)
    public void onViewClicked() {
        //返回按键
        getActivity().finish();
    }
}
