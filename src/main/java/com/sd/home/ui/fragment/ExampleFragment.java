/*
 * Shows a list of example rows, each built from four banner image URLs, under a custom navigation
 * bar. newInstance stores a boolean flag in the arguments, onCreate reads it into mFragmentType,
 * and lazyLoadShow uses it to decide which left-side buttons appear. When the flag is false,
 * onCreateView and onHiddenChanged set the inherited isVisible field and call lazyLoadShow or
 * lazyLoadHide on show and hide; when it is true they leave it alone. The list is filled and the
 * adapter attached only on the first lazyLoadShow.
 */
package com.sd.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.home.R;
import com.sd.home.bean.ExampleBean;
import com.sd.home.ui.adapter.ExampleAdapter;
import com.winks.utils.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例
 */
public class ExampleFragment extends BaseFragment {

    @BindView(R.id.navigation_bar_left_box)
    RelativeLayout mNavigationBarLeftBox; /** 左边按钮盒子 */
    @BindView(R.id.navigation_bar_right_box)
    RelativeLayout mNavigationBarRightBox; /** 右边按钮盒子 */
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle; /** 标题 */
    @BindView(R.id.example_recycler_view)
    RecyclerView mExampleRecyclerView; /** 实例分类 */
    @BindView(R.id.layout_navigation_bar_box)
    LinearLayout mNavigationBarBox; /** 自定义导航条盒子 */
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;

    // Fragment 类型
    private boolean mFragmentType = false;

    /**
     * Rows for the adapter. lazyLoadShow fills it with three entries of four URLs, banner01 to
     * banner12 in order, and a non-zero size marks that setup has already run.
     */
    private List<ExampleBean> mExampleListBean = new ArrayList<>();

    public String banner01 = "http://image.example/files/2020/7/31/a5675b872f9126a07181486cb37617c9.jpg";
    public String banner02 = "http://image.example/files/2020/7/31/20e106c527da2b8edb699c8c4989bc21.jpg";
    public String banner03 = "http://image.example/files/2020/7/31/1724bca8600610a218efc8766393c3c3.jpg";
    public String banner04 = "http://image.example/files/2020/7/31/1724bca8600610a218efc8766393c3c3.jpg";
    public String banner05 = "http://image.example/files/2020/7/31/a88b778e75212e869d2ac21af7569957.jpg";
    public String banner06 = "http://image.example/files/2020/7/31/a67a3f8d5cfda8abb85ecbf69029c172.jpg";
    public String banner07 = "http://image.example/files/2020/7/31/9cc4bf789eb1e867b20477b42d33ce93.jpg";
    public String banner08 = "http://image.example/files/2020/7/31/7acdebf9ac5ffc3373d5dba141657399.jpg";
    public String banner09 = "http://image.example/files/2020/7/31/f4d60846dd2a99486c0edcbc8269f74c.jpg";
    public String banner10 = "http://image.example/files/2020/7/31/b9237a596d22ad330f13ccd9b0bd5f7a.jpg";
    public String banner11 = "http://image.example/files/2020/7/31/258777cbe23837630c8c41f25e90dff8.jpg";
    public String banner12 = "http://image.example/files/2020/7/31/69cef352fb7e7e6ca09be02defde93bc.jpg";


    /**
     * @param fragmentType Fragment 类型
     * @return ExampleFragment
     */
    public static ExampleFragment newInstance(boolean fragmentType) {

        Bundle bundle = new Bundle();

        // The flag is boxed to a Boolean and stored under "data"; onCreate reads the same key back
        // with getBoolean.
        bundle.putSerializable("data", fragmentType);

        ExampleFragment exampleFragment = new ExampleFragment();

        exampleFragment.setArguments(bundle);

        return exampleFragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_exmple;
    }

    @Override
    protected void lazyLoadShow() {

        // Setup runs once: after the first pass the list holds three rows, so later shows, for
        // example from onHiddenChanged, skip this block and keep the existing adapter.
        if (mExampleListBean.size() == 0) {

            mExampleListBean.clear();

            mExampleListBean.add(new ExampleBean(banner01, banner02, banner03, banner04));
            mExampleListBean.add(new ExampleBean(banner05, banner06, banner07, banner08));
            mExampleListBean.add(new ExampleBean(banner09, banner10, banner11, banner12));

            mNavigationBarRightBox.setVisibility(View.INVISIBLE);
            // With mFragmentType true the left box is INVISIBLE, so it keeps its space, and the
            // back box is GONE; with false both are visible.
            mNavigationBarLeftBox.setVisibility(mFragmentType ? View.INVISIBLE : View.VISIBLE);

            mNavigationBarLeftBackBox.setVisibility(mFragmentType ? View.GONE : View.VISIBLE);

            mNavigationBarTitle.setText(getResources().getString(R.string.example));

            mExampleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mExampleRecyclerView.setAdapter(new ExampleAdapter(R.layout.item_example, mExampleListBean));

        }
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null for the next step, which holds only when the fragment
        // was built through newInstance.
        super.onCreate(savedInstanceState);

        // 获取传递的参数
        mFragmentType = getArguments().getBoolean("data");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With the flag false, isVisible is set before super.onCreateView runs, so the base class
        // already sees the fragment as visible.
        if (!mFragmentType) {

            this.isVisible = true;

        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!mFragmentType) {

            // Example: hidden=false with isPrepared set calls lazyLoadShow, which does nothing
            // after its first run; hidden=true calls the empty lazyLoadHide.
            this.isVisible = !hidden;

            if (this.isPrepared) {

                if (this.isVisible) {
                    lazyLoadShow();
                } else {
                    lazyLoadHide();
                }

            }

        }
    }

    @OnClick({R.id.navigation_bar_left_back_box})
    public void onViewClicked() {

        // Closes the hosting activity, not just this fragment; the back box is visible only when
        // mFragmentType is false.
        getActivity().finish();

    }
}
