/*
 * Lets the user pick a nearby place on a Baidu map and hands it back to the screen that opened it.
 * Once location permission is granted, initBaiduMap starts a location request. The first fix
 * centres the map, hides the loading dialog and reverse-geocodes that point, and the resulting
 * POIs fill mPoiInfoList, which the adapter shows. After that first fix, each map move that
 * finishes reverse-geocodes the new centre and replaces the list. Tapping an item, or confirming
 * the adapter's selection, turns the PoiInfo into JSON and finishes the screen with RESULT_CODE.
 */
package com.sd.home.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sd.home.MyOrientationListener;
import com.sd.home.R;
import com.sd.home.ui.adapter.MapAdapter;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.winks.utils.base.BaseActivity;
import com.winks.utils.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the map's status-change listener and as the GeoCoder's result listener, so map
 * moves and geocode replies both arrive in this class.
 */
public class MapActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.map_center_img)
    ImageView mMapCenterImg;
    @BindView(R.id.map_view_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Non-cancelable dialog shown from initBaiduMap until setLocationPosition dismisses it on the
     * first fix; onDestroy also dismisses it.
     */
    private LoadingDialog mLoadingDialog;
    private RxPermissions mRxPermissions;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private static final String TAG = "MapActivity：";
    /**
     * Both location permissions are requested together and must both be granted before the map is
     * set up.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private MyOrientationListener myOrientationListener;
    /**
     * Latest heading from MyOrientationListener. It is read only when a fix is applied to the
     * location layer, so later turns do not rotate the marker.
     */
    private float mLastX;
    /**
     * Set when a map move starts after the first fix and cleared when that move finishes; only a
     * finish that sees it set runs a reverse geocode.
     */
    private boolean isStatusChange = false;
    //是否已完成首次定位
    private boolean isLocationChange = false;
    /**
     * One instance serves every reverse geocode; all replies come back through
     * onGetReverseGeoCodeResult.
     */
    private GeoCoder mGeoCoder;
    /**
     * Backing list given to MapAdapter and refilled in place, so positions from adapter clicks
     * index straight into it.
     */
    private List<PoiInfo> mPoiInfoList = new ArrayList<>();
    private MapAdapter mMapAdapter;

    /**
     * Passed by startActivity. The reply comes back with RESULT_CODE (201), not RESULT_OK, so
     * callers check for RESULT_CODE.
     */
    private static final int REQUEST_CODE = 200;
    static final int RESULT_CODE = 201;


    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定黄油刀
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //初始化loading
        initLoading();
        //初始化RecyclerView
        initSearchRecyclerView();
        mNavigationBarTitle.setText(getResources().getString(R.string.select_address));
        //初始化GeoCoder
        initGeoCoder();
        //判断权限
        checkPermissions();
    }

    /**
     * 初始化GeoCoder
     */
    private void initGeoCoder() {
        //创建GeoCoder实例
        mGeoCoder = GeoCoder.newInstance();
        //设置geo检索监听器
        mGeoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 初始化loading
     */
    private void initLoading() {
        mLoadingDialog = new LoadingDialog.Builder(mContext).setCancelable(false).build();
    }

    /**
     * 空布局
     *
     * @return
     */
    private View emptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
    }

    /**
     * 初始化SearchRecyclerView
     */
    private void initSearchRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mMapAdapter = new MapAdapter(R.layout.item_map_search, mPoiInfoList);
        // The empty view shows whenever the list is empty: before the first reply and after a
        // failed or POI-less search.
        mMapAdapter.setEmptyView(emptyView());
        // A tap on an item child both records the position in the adapter and returns that POI at
        // once, closing the picker.
        mMapAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mMapAdapter.setSelectPosition(position);
            setIntentData(mPoiInfoList.get(position));
        });
        mRecyclerView.setAdapter(mMapAdapter);
    }

    /**
     * 设置intent传递的参数
     *
     * @param info
     */
    private void setIntentData(PoiInfo info) {
        // The chosen POI goes back as a JSON string under the extra key "data".
        Intent intent = new Intent();
        intent.putExtra("data", GsonUtils.toJson(info));
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Android6.0动态权限判断
     */
    private void checkPermissions() {
        // Below API 23 (Marshmallow) permissions are granted at install, so the map can start
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态请求权限
            requestPermission();
        } else {
            //直接初始化百度地图
            initBaiduMap();
        }
    }

    private void requestPermission() {
        mRxPermissions = new RxPermissions(this);
        // requestEachCombined emits a single result whose granted flag is true only when every
        // requested permission was granted.
        mRxPermissions.requestEachCombined(permissions).subscribe(permission -> {
            if (permission.granted) {// 用户已经同意该权限
                initBaiduMap();
            } else {
                // On denial the map, location client and orientation listener are never created
                // and their fields stay null, which is why onDestroy checks each one.
                ToastUtils.showShort(getResources().getString(R.string.open_location_premissions));
            }
        });
    }

    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {
        //实例化BaiduMap
        mBaiduMap = mMapView.getMap();
        //设置显示普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //地图的比例尺级别
        float zoomLevel = 18.0f;
        //定义地图状态
        MapStatus mapStatus = new MapStatus.Builder()
                .zoom(zoomLevel)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mapStatusUpdate);
        //关闭3D楼
        mBaiduMap.setBuildingsEnabled(false);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //开启地图状态改变的监听
        mBaiduMap.setOnMapStatusChangeListener(this);
        //实例化LocationClient
        mLocationClient = new LocationClient(getApplicationContext());
        //百度地图注册定位监听
        mLocationClient.registerLocationListener(new MyLocationListener());
        //实例化LocationClientOption类
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位SDK返回坐标类型
        option.setCoorType("bd09ll");
        //设置定位SDK发起定位请求的间隔,这里设置为0.如果大于等于1000,则开启定位SDK持续定位
        option.setScanSpan(0);
        //设置定位SDK返回的位置是否需要地址信息,这里设置为true,代表需要
        option.setIsNeedAddress(true);
        //设置定位SDK是否使用GPS定位
        option.setOpenGps(true);
        //设置GPS有效时是否输出定位结果
        option.setLocationNotify(true);
        //设置定位SDK是否需要地址位置相关的结果
        option.setIsNeedLocationDescribe(true);
        //设置定位SDK是否需要POI信息
        option.setIsNeedLocationPoiList(true);
        //设置定位SDK是否需要返回地址信息
        option.setAddrType("all");
        //设置定位SDK在应用退出时是否终止进程
        option.setIgnoreKillProcess(false);
        //设置是否忽略缓存异常
        option.SetIgnoreCacheException(false);
        //设置是否允许模拟GPS
        option.setEnableSimulateGps(false);
        //设置Wi-Fi缓存超时时间
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        // The Wi-Fi cache timeout above is 5 * 60 * 1000 = 300000 ms, five minutes. The options
        // take effect here, before start().
        mLocationClient.setLocOption(option);
        //开启定位
        mLocationClient.start();
        //实例化方向传感器
        myOrientationListener = new MyOrientationListener(this);
        //设置方向改变的监听
        myOrientationListener.setOnOrientationListener(x -> mLastX = x);
        //开启方向监听
        myOrientationListener.start();
        // If no fix ever arrives, the dialog stays up until onDestroy dismisses it.
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
    }

    /**
     * Only this one-argument overload marks a move, and only after isLocationChange is set, so
     * moves before the first fix never start a search.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        if (isLocationChange) {
            isStatusChange = true;
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // For example, a drag after the first fix sets the flag at start, and this finish then
        // searches mapStatus.target, the new centre. The reset below means a finish without a
        // marked start does nothing.
        if (isStatusChange) {
            searchLocation(mapStatus.target);
        }
        isStatusChange = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMapView can be null once the view bindings are unbound, so each lifecycle forward
        // checks it.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Location, the orientation sensor and the geocoder are stopped and the location layer is
        // turned off before the map view is destroyed.
        super.onDestroy();
        //释放loading
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        //释放地图组件
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (myOrientationListener != null) {
            myOrientationListener.stop();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        // mBaiduMap is only non-null if permission was granted and initBaiduMap ran.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @OnClick({R.id.navigation_bar_left_box, R.id.navigation_bar_right_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes without setResult, so the caller receives RESULT_CANCELED.
            case R.id.navigation_bar_left_box:
                finish();
                break;
            case R.id.navigation_bar_right_box:
                // Confirm returns the adapter's current selection, the same path as tapping an
                // item; with no POI listed there is nothing to return.
                if (mMapAdapter != null && !mPoiInfoList.isEmpty()) {
                    setIntentData(mMapAdapter.getSelectPoiInfo());
                }
                break;
        }
    }

    /**
     * 设置定位图层位置
     *
     * @param latitude
     * @param longitude
     */
    private void setLocationPosition(double latitude, double longitude) {
        //构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .direction(mLastX)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        //设置定位数据
        mBaiduMap.setMyLocationData(locData);
        //构造定位图层设置
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, null);
        //设置定位图层的配置（定位模式、是否允许方向信息、用户自定义定位图标）
        mBaiduMap.setMyLocationConfigeration(config);
        // The map is centred on the fix point.
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).build();
        //构造MapStatusUpdate，以便描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // The first fix ends the loading state started in initBaiduMap.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // The centre pin is revealed only from GONE; other visibilities are left as they are.
        if (mMapCenterImg != null && mMapCenterImg.getVisibility() == View.GONE) {
            mMapCenterImg.setVisibility(View.VISIBLE);
        }
        startTartCenterImgAnimation();
    }

    /**
     * 地图中心图标动画
     */
    private void startTartCenterImgAnimation() {
        // All offsets are absolute pixels. x stays at 0 while y goes from 0 to -60, so the pin
        // rises 60 px over the 1000 ms set below. No fill-after is set, so the pin returns to its
        // place when the animation ends.
        int fromXType = Animation.ABSOLUTE, fromXValue = 0;
        int toXType = Animation.ABSOLUTE, toXValue = 0;
        int fromYType = Animation.ABSOLUTE, fromYValue = 0;
        int toYType = Animation.ABSOLUTE, toYValue = -60;
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        translateAnimation.setDuration(1000);
        if (mMapCenterImg != null) {
            mMapCenterImg.startAnimation(translateAnimation);
        }
    }

    /**
     * 百度地图定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix, or a map view already cleared, is dropped before stop() is reached, so
            // the client keeps running.
            if (bdLocation == null || mMapView == null) {
                return;
            }

            // The map is marked and centred on the fix first, then POIs are requested around the
            // same point.
            setLocationPosition(bdLocation.getLatitude(), bdLocation.getLongitude());

            searchLocation(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));

            //定位一次后停止定位
            mLocationClient.stop();

            // From here on, map moves can trigger reverse geocoding through
            // onMapStatusChangeStart.
            isLocationChange = true;

        }
    }

    /**
     * 搜索位置信息
     *
     * @param latLng
     */
    private void searchLocation(LatLng latLng) {
        // Requests POIs around latLng with a page size of 500. The reply arrives later in
        // onGetReverseGeoCodeResult and replaces the list.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).pageSize(500));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // The shared list is cleared first and always pushed, so an error, a null result or a
        // result without POIs shows the empty view.
        mPoiInfoList.clear();
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // A null or empty POI list adds nothing, so the list stays cleared.
            if (result.getPoiList() != null && result.getPoiList().size() != 0) {
                mPoiInfoList.addAll(result.getPoiList());
            }
            if (mMapAdapter != null) {
                mMapAdapter.setNewData(mPoiInfoList);
            }
        } else {
            if (mMapAdapter != null) {
                mMapAdapter.setNewData(mPoiInfoList);
            }
        }
    }

    /**
     * 供其他界面跳转到此界面
     *
     * @param activity 上下文
     */
    public static void startActivity(Activity activity) {
        // The pick comes back to the calling activity's onActivityResult with request code 200.
        activity.startActivityForResult(new Intent(activity, MapActivity.class), REQUEST_CODE);
    }
}
