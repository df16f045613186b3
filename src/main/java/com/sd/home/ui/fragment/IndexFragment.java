/*
 * Builds the home screen: a three-page banner carousel, a four-column grid of categories read from
 * a bundled JSON asset, a collapsing header that swaps in a custom navigation bar once scrolled,
 * and a location label. lazyLoadShow reruns initTitleBar, initBanner and initClassifyRecyclerView
 * on each call, and each one clears or replaces what the previous call left; lazyLoadHide and
 * onPause stop the carousel. Banner, grid and button clicks first check the stored user_id and
 * send users with an empty one to LoginActivity. Sticky bus events carry a location result or a
 * place picked on the map, which setChangeMapData stores in SPUtils and shows as the city.
 */
package com.sd.home.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sd.home.R;
import com.sd.home.bean.ClassifyBean;
import com.sd.home.ui.activity.LoginActivity;
import com.sd.home.ui.activity.MapActivity;
import com.sd.home.ui.activity.OtherActivity;
import com.sd.home.ui.activity.ProspectActivity;
import com.sd.home.ui.adapter.IndexClassifyAdapter;
import com.sd.home.utils.HomeUtils;
import com.winks.utils.base.BaseFragment;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 主页
 */
public class IndexFragment extends BaseFragment {

    // 导航条显示阈值（dp）
    private static final float TOOL_BAR_HEIGHT = 50.0F;

    // 滑动透明度
    private float alpha;
    /**
     * Holds the last listener added by initTitleBar; it is null until the first show.
     */
    private AppBarLayout.OnOffsetChangedListener mOffsetChangedListener;

    @BindView(R.id.index_banner)
    BGABanner mIndexBanner; /** 轮播图 */
    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle; /** 标题 */
    @BindView(R.id.navigation_bar_left_box)
    RelativeLayout mNavigationBarLeftBox; /** 左边按钮盒子 */
    @BindView(R.id.navigation_bar_right_box)
    RelativeLayout mNavigationBarRightBox; /** 右边按钮盒子 */
    @BindView(R.id.navigation_bar_left_desc)
    TextView mNavigationBarLeftDesc; /** 位置 */
    @BindView(R.id.index_classify_recycler_view)
    RecyclerView mClassifyRecyclerView; /** 分类列表 */
    @BindView(R.id.index_status_bar_top_bar_view)
    View mIndexStatusBarTopBarView; /** 状态栏占位View */
    /**
     * 左边描述
     */
    @BindView(R.id.index_navigation_bar_left_desc)
    TextView mIndexNavigationBarLeftDesc;
    /**
     * 左边返回按钮盒子
     */
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;
    /**
     * 父容器布局
     */
    @BindView(R.id.index_head_app_bar)
    AppBarLayout mAppBar;
    /**
     * 自定义导航条盒子
     */
    @BindView(R.id.layout_navigation_bar_box)
    LinearLayout mNavigationBarBox;
    /**
     * 标题顶部
     */
    @BindView(R.id.index_navigation_bar_title)
    TextView mIndexNavigationBarTitle;
    @BindView(R.id.index_header_too_bar)
    Toolbar mHeaderTooBar;


    /**
     * Pages for the carousel; initBanner clears it and refills it with three inflated views.
     */
    private List<View> mBannerList = new ArrayList<>();
    /**
     * Backing list shared with mIndexClassifyAdapter; initClassifyRecyclerView empties it and
     * refills it from the asset data.
     */
    private List<ClassifyBean.DatasBean> mClassifyList = new ArrayList<>();

    private IndexClassifyAdapter mIndexClassifyAdapter;
    private ClassifyBean mClassifyBean;

    /**
     * Inflates one page without a parent, sizes its top spacer to the status bar height and picks
     * the bar background from the image id: ic_banner_01 gets a drawable, ic_banner_02 a purple
     * color, and any other id, such as ic_banner_03, the yellow one.
     */
    private View bannerView(int image) {

        View bannerView = LayoutInflater.from(mContext).inflate(R.layout.item_banner_img, null);
        LinearLayout bar = bannerView.findViewById(R.id.layout_index_banner_bar);
        View statusTopBar = bannerView.findViewById(R.id.status_bar_top_bar_view);
        ImageView bannerImg = bannerView.findViewById(R.id.item_banner_img);

        ViewGroup.LayoutParams layoutParams = statusTopBar.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        statusTopBar.setLayoutParams(layoutParams);

        if (image == R.mipmap.ic_banner_01) {

            bar.setBackground(getResources().getDrawable(R.drawable.index_navigation_bar_bg));

        } else if (image == R.mipmap.ic_banner_02) {

            bar.setBackgroundColor(getResources().getColor(R.color.colorPurple_83AFFB));

        } else {

            bar.setBackgroundColor(getResources().getColor(R.color.colorYellow_FDDB76));

        }

        bannerImg.setImageResource(image);

        return bannerView;

    }

    /**
     * 位置信息保存键
     */
    public static final String ADDRESS = "address";
    /**
     * SPUtils key for the city; ADDRESS keys the full address, and setChangeMapData writes both.
     */
    public static final String CITY = "city";

    /**
     * 定位结果
     *
     * @param location 百度地图位置信息
     * @return String
     */
    private String getResultString(BDLocation location) {

        if (location == null) {
            return "定位失败";
        }

        StringBuilder sb = new StringBuilder();

        // Parts are joined with no separator, and a null part adds nothing.
        sb.append(Objects.toString(location.getProvince(), ""));
        sb.append(Objects.toString(location.getCity(), ""));
        sb.append(Objects.toString(location.getDistrict(), ""));
        sb.append(Objects.toString(location.getTown(), ""));
        sb.append(Objects.toString(location.getStreet(), ""));

        // Only the first POI name is appended, straight after the street. Example: province "P",
        // city "C", district null, town "", street "S" and first POI "X" give "PCSX".
        if (null != location.getPoiList() && !location.getPoiList().isEmpty())

            sb.append(location.getPoiList().get(0).getName());

        return sb.toString();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_index;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // 隐藏右边按钮
        if (null != mNavigationBarRightBox) {
            mNavigationBarRightBox.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void lazyLoadShow() {

        // All three run on every show: the offset listener is replaced, the banner pages are
        // rebuilt, and the grid gets a new adapter and freshly parsed asset data.
        initTitleBar();
        initBanner();
        initClassifyRecyclerView();

    }

    @Override
    protected void lazyLoadHide() {
        if (null != mIndexBanner) {
            // mIndexBanner is null when no view is bound, so the check skips the call then.
            mIndexBanner.stopAutoPlay();
        }
    }

    @OnClick({R.id.navigation_bar_left_desc, R.id.index_navigation_bar_left_desc, R.id.index_example_img_box, R.id.index_reconnaissance_box, R.id.index_other_box_01, R.id.index_other_box_02})
    public void onViewClicked(View view) {

        // An empty stored user_id counts as logged out: a toast is shown, LoginActivity is opened
        // and the tapped target is ignored. The banner and grid listeners repeat the same gate.
        if (SPUtils.getInstance().getString("user_id").equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.please_login_first));
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        switch (view.getId()) {

            case R.id.navigation_bar_left_desc:
            case R.id.index_navigation_bar_left_desc: // 进入至地图

                MapActivity.startActivity(getActivity());

                break;

            case R.id.index_example_img_box: // 案例

                // The fully qualified name is needed because androidx's FragmentActivity is
                // imported under the same simple name.
                com.sd.home.ui.activity.FragmentActivity.startActivity(getActivity(), -1, 1);

                break;

            case R.id.index_reconnaissance_box: // 实地踏勘跳转
            case R.id.index_other_box_02: // 其他勘测跳转

                // Both boxes open ProspectActivity: the reconnaissance box passes 0 and
                // other_box_02 passes 1.
                ProspectActivity.startActivity(getActivity(), view.getId() == R.id.index_reconnaissance_box ? 0 : 1);

                break;
            case R.id.index_other_box_01: // 其他页面跳转

                startActivity(new Intent(getActivity(), OtherActivity.class));

                break;

        }

    }

    private void initBanner() {

        // Clearing first stops repeated shows from piling up pages; each call leaves exactly
        // three.
        mBannerList.clear();

        mBannerList.add(bannerView(R.mipmap.ic_banner_01));
        mBannerList.add(bannerView(R.mipmap.ic_banner_02));
        mBannerList.add(bannerView(R.mipmap.ic_banner_03));

        mIndexBanner.setDelegate((banner, itemView, model, position) -> {

            if (SPUtils.getInstance().getString("user_id").equals("")) {
                ToastUtils.showShort(getResources().getString(R.string.please_login_first));
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }

            FragmentActivity activity = getActivity();
            // Page 0 opens FragmentActivity with (1, 0). Pages 1 and 2 open ProspectActivity with
            // 0 and 1, the same values as the two prospect boxes in onViewClicked.
            if (position == 0) {
                com.sd.home.ui.activity.FragmentActivity.startActivity(activity, 1, 0);
            } else {
                ProspectActivity.startActivity(activity, position == 1 ? 0 : 1);
            }

        });

        mIndexBanner.setData(mBannerList);
        mIndexBanner.startAutoPlay();

    }

    private void initClassifyRecyclerView() {

        // Four columns. A child click passes the grid position as the first argument to
        // FragmentActivity.startActivity.
        mClassifyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        mIndexClassifyAdapter = new IndexClassifyAdapter(R.layout.item_index_classify, mClassifyList);

        mIndexClassifyAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (SPUtils.getInstance().getString("user_id").equals("")) {
                ToastUtils.showShort(getResources().getString(R.string.please_login_first));
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }

            com.sd.home.ui.activity.FragmentActivity.startActivity(getActivity(), position, 0);

        });

        mClassifyRecyclerView.setAdapter(mIndexClassifyAdapter);

        // The asset is parsed on every call; a null result or an empty datas list leaves the grid
        // empty instead of failing.
        mClassifyBean = GsonUtils.fromJson(HomeUtils.getAssetsData("index_classify_data.json", mContext), ClassifyBean.class);

        mClassifyList.clear();
        if (mClassifyBean != null && mClassifyBean.getDatas() != null && mClassifyBean.getDatas().size() != 0) {
            mClassifyList.addAll(mClassifyBean.getDatas());
        }

        if (mIndexClassifyAdapter != null) {
            // setNewData gets the same list the adapter was built with, which now holds the parsed
            // rows, so the grid redraws with them.
            mIndexClassifyAdapter.setNewData(mClassifyList);
        }

    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {

        // setCompoundDrawables draws with the bounds as they are, so they are set to the
        // drawable's minimum size here; both location labels share this one instance.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_address_tag);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if (null != mNavigationBarLeftDesc) {
            mNavigationBarLeftDesc.setCompoundDrawables(drawable, null, null, null);
        }

        if (null != mIndexNavigationBarLeftDesc) {
            mIndexNavigationBarLeftDesc.setHintTextColor(getResources().getColor(R.color.colorBlue_157EFB));
            // The hint shows until setChangeMapData or the failure event puts text into this
            // label.
            mIndexNavigationBarLeftDesc.setHint(getResources().getString(R.string.location_load));
            mIndexNavigationBarLeftDesc.setCompoundDrawables(drawable, null, null, null);
        }

        // 隐藏左边返回按钮
        if (null != mNavigationBarLeftBackBox) {
            mNavigationBarLeftBackBox.setVisibility(View.GONE);
        }

        if (null != mNavigationBarTitle) {

            mNavigationBarTitle.setVisibility(View.VISIBLE);
            mNavigationBarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mNavigationBarTitle.getPaint().setFakeBoldText(true);
            mNavigationBarTitle.setText(getResources().getString(R.string.app_name));

        }

        if (null != mIndexNavigationBarTitle) {

            mIndexNavigationBarTitle.setVisibility(View.VISIBLE);
            mIndexNavigationBarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mIndexNavigationBarTitle.getPaint().setFakeBoldText(true);
            mIndexNavigationBarTitle.setText(getResources().getString(R.string.app_name));

        }

        // 把顶部占位 View 的高度设置为手机状态栏高度
        if (null != mIndexStatusBarTopBarView) {
            ViewGroup.LayoutParams layoutParams = mIndexStatusBarTopBarView.getLayoutParams();
            layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(mContext);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mIndexStatusBarTopBarView.setLayoutParams(layoutParams);
        }

        // AppBarLayout 滚动监听; the one added on an earlier show goes first, so one listener runs
        mAppBar.removeOnOffsetChangedListener(mOffsetChangedListener);
        mAppBar.addOnOffsetChangedListener(mOffsetChangedListener = (appBarLayout, verticalOffset) -> {

            // 获取 AppBarLayout 总滑动范围
            int totalScrollRange = appBarLayout.getTotalScrollRange();

            // 当前滑动的位置
            int currentItem = Math.abs(verticalOffset);

            // 判断当前滑动位置是否未超出总滑动范围
            if (currentItem <= totalScrollRange) {
                // Alpha is the scrolled fraction scaled to 0–255: with a total range of 300 px and
                // an offset of -150, alpha is 127.5. An offset beyond the range keeps the previous
                // alpha, and a range of 0 gives NaN, which fails the test below and hides the bar.
                alpha = (float) currentItem / totalScrollRange * 255;
            }

            // 判断是否大于 阈值
            if (alpha > SizeUtils.px2dp(TOOL_BAR_HEIGHT)) {

                // Reached when alpha exceeds TOOL_BAR_HEIGHT converted from px to dp, about 17 on
                // a density-3 screen, so the bar appears after roughly 7% of the scroll range; the
                // toolbar is then sized to status bar height plus 44 dp in px.
                mNavigationBarBox.setVisibility(View.VISIBLE);

                // 状态栏高度加导航条高度
                setToolBarHeight(QMUIStatusBarHelper.getStatusbarHeight(mContext) + SizeUtils.dp2px(44.0F));

            } else {

                // Below the threshold the custom bar is removed and the toolbar collapses to zero
                // height.
                mNavigationBarBox.setVisibility(View.GONE);

                setToolBarHeight(0);
            }

        });

    }

    /**
     * 设置ToolBar高度
     *
     * @param toolBarHeight 高度
     */
    private void setToolBarHeight(int toolBarHeight) {

        // 高度; unchanged params are not set again, since this runs on every layout pass
        if (null != mHeaderTooBar && mHeaderTooBar.getLayoutParams().height != toolBarHeight) {
            ViewGroup.LayoutParams layoutParams = mHeaderTooBar.getLayoutParams();
            layoutParams.height = toolBarHeight;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mHeaderTooBar.setLayoutParams(layoutParams);

        }
    }

    /**
     * Fragment 暂停时停止轮播
     */
    @Override
    public void onPause() {
        // Within this class only initBanner starts auto play, so the carousel stays stopped until
        // the next lazyLoadShow.
        super.onPause();
        if (null != mIndexBanner) {
            mIndexBanner.stopAutoPlay();
        }
    }

    /**
     * 设置返回的地址信息
     *
     * @param city    市
     * @param address 地址
     */
    private void setChangeMapData(String city, String address) {

        // 保存地址与城市
        SPUtils.getInstance().put(ADDRESS, address);
        // Both labels show only the city; the address is stored but not displayed here.
        SPUtils.getInstance().put(CITY, city);

        if (null != mNavigationBarLeftDesc) {
            mNavigationBarLeftDesc.setText(city);
        }

        if (null != mIndexNavigationBarLeftDesc) {
            mIndexNavigationBarLeftDesc.setText(city);
        }

    }

    /**
     * 事件
     *
     * @param event 事件总线信息
     */
    @Override
    protected void receiveStickyEvent(Event event) {
        super.receiveStickyEvent(event);

        // Each handled case falls through to removeStickyEvent at the end. The default case and a
        // null location return before it, so those events are not removed.
        switch (event.getCode()) {

            case 1010101: // 定位失败

                if (null != mIndexNavigationBarLeftDesc) {
                    mIndexNavigationBarLeftDesc.setText(getResources().getString(R.string.location_error));
                }

                break;

            case 101010: // 定位结果

                // The event data must be a BDLocation or null for this cast to succeed.
                BDLocation location = (BDLocation) event.getData();

                if (location == null) {
                    return;
                }

                String str = getResultString(location);

                setChangeMapData(location.getCity(), str);

                break;

            case 201: // 地图选择地址

                // toString() of the data must be PoiInfo JSON. The stored address is the place's
                // address followed directly by its name.
                PoiInfo poiInfo = GsonUtils.fromJson(event.getData().toString(), PoiInfo.class);

                if (null != poiInfo) {

                    String city = poiInfo.city;
                    String address = poiInfo.address + poiInfo.name;

                    setChangeMapData(city, address);

                }

                break;

            default:
                return;

        }

        EventBusUtils.removeStickyEvent(event);

    }

}
