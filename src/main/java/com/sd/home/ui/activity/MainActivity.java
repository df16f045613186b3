package com.sd.home.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sd.home.R;
import com.sd.home.ui.fragment.ExampleFragment;
import com.sd.home.ui.fragment.IndexFragment;
import com.sd.home.ui.fragment.InformationFragment;
import com.sd.home.ui.fragment.MineFragment;
import com.sd.home.ui.fragment.classify.fragment.ClassifyFragment;
import com.winks.utils.base.BaseActivity;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtils;

/**
 * The five tabs. Starts one location fix and posts it as sticky event 101010 (1010101 when the
 * fix fails); an address picked on the map comes back with result 201 and is posted as event 201.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.main_tab_index)
    TextView mTabIndex;
    @BindView(R.id.main_tab_classify)
    TextView mTabClassify;
    @BindView(R.id.main_tab_example)
    TextView mTabExample;
    @BindView(R.id.main_tab_information)
    TextView mTabInformation;
    @BindView(R.id.main_tab_mine)
    TextView mTabMine;

    private TextView[] mTabs;
    private LocationClient mLocationClient;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        mTabs = new TextView[]{mTabIndex, mTabClassify, mTabExample, mTabInformation, mTabMine};
        final Fragment[] fragments = new Fragment[]{new IndexFragment(), ClassifyFragment.newInstance(true),
                ExampleFragment.newInstance(true), new InformationFragment(), new MineFragment()};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        mViewPager.setOffscreenPageLimit(fragments.length);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
        startLocation();
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
        }
    }

    @OnClick({R.id.main_tab_index, R.id.main_tab_classify, R.id.main_tab_example, R.id.main_tab_information, R.id.main_tab_mine})
    public void onViewClicked(View view) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                mViewPager.setCurrentItem(i, false);
            }
        }
    }

    private void startLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                mLocationClient.stop();
                int type = location == null ? 0 : location.getLocType();
                if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                        || type == BDLocation.TypeOffLineLocation) {
                    EventBusUtils.postSticky(new Event(101010, location));
                } else {
                    EventBusUtils.postSticky(new Event(1010101, null));
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == MapActivity.RESULT_CODE && data != null) {
            EventBusUtils.postSticky(new Event(201, data.getStringExtra("data")));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
