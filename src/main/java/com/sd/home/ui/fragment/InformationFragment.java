/*
 * Shows a list of information items read from the bundled information.json asset. On the first
 * lazyLoadShow it hides the back button, sets the title and attaches a vertical RecyclerView with
 * an InformationAdapter backed by mInformationList. It then parses the JSON into that list.
 * Tapping a row's box opens InformationDetailsActivity with the item serialized to JSON. If no
 * user id is stored, it shows a toast and opens LoginActivity instead.
 */
package com.sd.home.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sd.home.R;
import com.sd.home.bean.InformationBean;
import com.sd.home.ui.activity.InformationDetailsActivity;
import com.sd.home.ui.activity.LoginActivity;
import com.sd.home.utils.HomeUtils;
import com.winks.utils.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment {

    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.information_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;

    /**
     * This list is shared with the adapter. Its size also acts as the "already loaded" flag in
     * lazyLoadShow.
     */
    private List<InformationBean.DataBean.ListBean> mInformationList = new ArrayList<>();
    private InformationBean mInformationBean;
    private InformationAdapter mInformationAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_information;
    }

    @Override
    protected void lazyLoadShow() {
        // Setup is skipped once data is present. If the asset yielded no items, the list stays
        // empty and the whole setup, including a new adapter, runs again on the next show.
        if (mInformationList.size() != 0) return;

        mNavigationBarLeftBackBox.setVisibility(View.GONE);
        mNavigationBarTitle.setText(getResources().getString(R.string.recomment));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mInformationAdapter = new InformationAdapter(R.layout.item_information, mInformationList);

        mInformationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // An empty stored user_id is treated as logged out.
            if (SPUtils.getInstance().getString("user_id").equals("")) {
                ToastUtils.showShort(getResources().getString(R.string.please_login_first));
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            // position indexes mInformationList directly, which works because the adapter was
            // given this same list as its data.
            InformationDetailsActivity.startActivity(getActivity(), GsonUtils.toJson(mInformationList.get(position)));
        });

        mRecyclerView.setAdapter(mInformationAdapter);

        initClassifyData();
    }

    @Override
    protected void lazyLoadHide() {
    }

    private void initClassifyData() {
        // If any level of the parsed bean is null or the list is empty, the method returns early
        // and the current list is left as it is.
        mInformationBean = GsonUtils.fromJson(HomeUtils.getAssetsData("information.json", mContext), InformationBean.class);
        if (mInformationBean == null || mInformationBean.getData() == null ||
                mInformationBean.getData().getList() == null || mInformationBean.getData().getList().size() == 0)
            return;

        mInformationList.clear();
        mInformationList.addAll(mInformationBean.getData().getList());
        // setNewData is given the same list the adapter already holds, which refreshes the rows
        // after the clear and addAll above.
        if (mInformationAdapter != null) { mInformationAdapter.setNewData(mInformationList); }
    }

}
