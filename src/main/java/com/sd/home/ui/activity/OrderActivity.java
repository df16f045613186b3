/*
 * Shows the current user's stored orders and deletes one when an item child is tapped. initView
 * builds the adapter on mOrderBeanList and loads the rows once through findOrderList. removeData
 * deletes in the background and, when rows were removed, takes that same object out of the list
 * and notifies the adapter, showing a toast either way.
 */
package com.sd.home.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sd.home.R;
import com.sd.home.bean.OrderBean;
import com.sd.home.ui.adapter.OrderAdapter;
import com.winks.utils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Lists the orders stored through LitePal for the uuid read from SPUtils.getInstance().getString("user_uuid"). Tapping an
 * item child deletes that order.
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.order_recycler_view)
    RecyclerView mRecyclerView;
    private OrderAdapter mOrderAdapter;
    /**
     * Shared with OrderAdapter: click positions index into it, and deletions remove from it
     * directly.
     */
    public List<OrderBean> mOrderBeanList = new ArrayList<>();

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mNavigationBarTitle.setText(getResources().getString(R.string.mine_order));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mOrderAdapter = new OrderAdapter(R.layout.item_order, mOrderBeanList);
        // The position reported by the adapter picks the OrderBean handed to removeData.
        mOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> removeData(mOrderBeanList.get(position)));
        mOrderAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_data, null));
        mRecyclerView.setAdapter(mOrderAdapter);
        findOrderList();

    }

    /**
     * 查找用户订单
     */
    private void findOrderList() {
        // Reads every stored OrderBean whose uuid column equals the saved "user_uuid" preference.
        List<OrderBean> orderBeanList = LitePal.where("uuid = ?",SPUtils.getInstance().getString("user_uuid")).find(OrderBean.class);
        // A null or empty result returns before touching the list, so on first load the adapter
        // keeps its empty-data view.
        if (orderBeanList == null || orderBeanList.size() == 0){
            return;
        }
        mOrderBeanList.clear();
        mOrderBeanList.addAll(orderBeanList);
        mOrderAdapter.setNewData(mOrderBeanList);
    }

    /**
     * 删除数据
     * @param orderBean 实体类
     */
    private void removeData(OrderBean orderBean){
        // Deletes every row with this orderNum in the background. rowsAffected is the number of rows deleted,
        // and 0 means nothing was removed.
        LitePal.deleteAllAsync(OrderBean.class,"orderNum = ?",orderBean.getOrderNum()).listen(rowsAffected -> {
            // type picks the toast text: 1 uses the order strings, 2 the subscribe strings, any
            // other value the other strings. For example, type 2 with one row deleted shows
            // cancel_subscribe_success.
            int type = orderBean.getType();
            if (rowsAffected == 0){
                ToastUtils.showShort(getResources().getString(type == 1 ? R.string.cancel_order_error : type == 2 ? R.string.cancel_subscribe_error : R.string.cancel_other_error));
            }else {
                // Removes the order where it stands now; an earlier cancel may have moved it up.
                int index = mOrderBeanList.indexOf(orderBean);
                mOrderBeanList.remove(index);
                // Notifying with the same index tells the adapter exactly which row went away.
                mOrderAdapter.notifyItemRemoved(index);
                ToastUtils.showShort(getResources().getString(type == 1 ? R.string.cancel_order_success : type == 2 ? R.string.cancel_subscribe_success : R.string.cancel_other_success));
            }
        });
    }

    @OnClick(R.id.navigation_bar_left_back_box)
    public void onViewClicked() {
        finish();
    }
}
