/*
 * Profile tab that shows the logged-in user's nick name and round avatar, or a logged-out
 * placeholder, plus menu entries. Login state is judged by whether the stored "user_id" string is
 * empty. lazyLoadShow and onResume (while shown) re-render from it, and the deletion callback
 * resets the view to the logged-out state. Account deletion runs from a confirmation dialog into
 * UserPersenter.deleteUser. On a success result, requestUserInfoSuccess removes the user's LitePal
 * orders and stored info. Dialogs are prepared on show and dismissed on hide and on destroy.
 */
package com.sd.home.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sd.home.R;
import com.sd.home.bean.OrderBean;
import com.sd.home.request.base.BaseObjectBean;
import com.sd.home.request.bean.UserBean;
import com.sd.home.request.mvp.user.UserConcart;
import com.sd.home.request.mvp.user.UserPersenter;
import com.sd.home.ui.activity.AboutUsActivity;
import com.sd.home.ui.activity.AgreementActivity;
import com.sd.home.ui.activity.EmptyActivity;
import com.sd.home.ui.activity.FeedbackActivity;
import com.sd.home.ui.activity.LoginActivity;
import com.sd.home.ui.activity.OrderActivity;
import com.winks.utils.dialog.LoadingDialog;
import com.winks.utils.dialog.MessageDialog;
import com.winks.utils.base.BaseMVPFragment;

import org.litepal.LitePal;

public class MineFragment extends BaseMVPFragment<UserPersenter> implements UserConcart.view {

    @BindView(R.id.navigation_bar_title)
    TextView mNavigationBarTitle;
    @BindView(R.id.layout_navigation_bar_box)
    LinearLayout mNavigationBarBox;
    @BindView(R.id.mine_header_img)
    ImageView mMineHeaderImg;
    @BindView(R.id.mine_nick_name)
    TextView mMineNickName;
    @BindView(R.id.mine_out_login_delete_user_box)
    LinearLayout mOutLoginDeleteUserBox;
    @BindView(R.id.mine_view_bg)
    View mMineViewBg;
    @BindView(R.id.navigation_bar_left_back_box)
    RelativeLayout mNavigationBarLeftBackBox;
    private UserBean mUserBean;

    private UserPersenter mUserPersenter;
    private LoadingDialog mLoadingDialog;
    private MessageDialog mDeleteUserDialog, mOutLoginDialog;

    /**
     * True between lazyLoadShow and lazyLoadHide. onResume refreshes user data only while it is
     * set.
     */
    public boolean isShow = false;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoadShow() {
        isShow = true;

        // The loading dialog is rebuilt on every show, while the two message dialogs are built
        // once and reused.
        initLoading();
        initOutLoginDialog();
        initDeleteUserDialog();

        // A colour of 0 is fully transparent, so the views behind the navigation bar show through.
        mNavigationBarBox.setBackgroundColor(0);
        mNavigationBarTitle.setText(getResources().getString(R.string.mine));
        // 判断当前用户登录状态
        if (SPUtils.getInstance().getString("user_id").equals("")) {
            setNoLoginUserData();
        } else {
            setUserData();
        }
    }

    @Override
    protected void lazyLoadHide() {
        isShow = false;
        dismissDialog();
    }

    @Override
    protected void initView() {
        super.initView();

        if (mNavigationBarLeftBackBox != null) mNavigationBarLeftBackBox.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = mMineViewBg.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is the status bar plus 220dp. For example, a 24dp status bar at density 3 gives
        // 72px + 660px = 732px.
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(mContext) + SizeUtils.dp2px(220.0F);
        mMineViewBg.setLayoutParams(layoutParams);
    }

    @Override
    protected UserPersenter createPresenter() {
        // Also kept in a field so the delete dialog's confirm handler can call deleteUser
        // directly.
        mUserPersenter = new UserPersenter();
        return mUserPersenter;
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog != null) mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    /**
     * Does nothing, so a failed request leaves the screen as it is.
     */
    public void onError(Object obj) {
    }

    private void initLoading() {
        // Not cancelable, so back or outside taps don't close it; only hideLoading or
        // dismissDialog do.
        mLoadingDialog = new LoadingDialog.Builder(mContext).setCancelable(false).build();
    }

    private void initOutLoginDialog() {
        // Built only once; later shows reuse the same dialog and listener.
        if (mOutLoginDialog != null) return;
        mOutLoginDialog = new MessageDialog.Builder(mContext)
                .setCancelText(getResources().getString(R.string.cancel)).setConfirmText(getResources().getString(R.string.confirm))
                .setMessage(getResources().getString(R.string.out_login_tag))
                .setCancelColour(R.color.colorGray_999999).setConfirmColour(R.color.colorRed_FF5747)
                .setListener(new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick(View v, AppCompatDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(View v, AppCompatDialog dialog) {
                        // Stored user info is cleared before LoginActivity starts. This tab's text
                        // is not changed here; it depends on a later onResume or lazyLoadShow.
                        UserBean.deleteUserInfo();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        dialog.dismiss();
                    }
                }).build();
    }

    private void initDeleteUserDialog() {
        if (mDeleteUserDialog != null) return;
        mDeleteUserDialog = new MessageDialog.Builder(mContext)
                .setCancelText(getResources().getString(R.string.cancel)).setConfirmText(getResources().getString(R.string.confirm))
                .setMessage(getResources().getString(R.string.delete_user_tag))
                .setCancelColour(R.color.colorGray_999999).setConfirmColour(R.color.colorRed_FF5747)
                .setListener(new MessageDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick(View v, AppCompatDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(View v, AppCompatDialog dialog) {
                        // The dialog closes first, then deletion is requested for the stored
                        // user_id. Its result arrives in requestUserInfoSuccess.
                        dialog.dismiss();
                        if (mUserPersenter != null)
                            mUserPersenter.deleteUser(SPUtils.getInstance().getString("user_id"));
                    }
                }).build();
    }

    private void setNoLoginUserData() {
        if (mMineNickName != null) mMineNickName.setText(getResources().getString(R.string.no_login_tag));
        if (mMineHeaderImg != null) {
            Glide.with(mContext).load(R.mipmap.ic_user_header).into(mMineHeaderImg);
        }
        if (mOutLoginDeleteUserBox != null) mOutLoginDeleteUserBox.setVisibility(View.GONE);
    }

    private void setUserData() {
        // A stored user id with no saved UserBean falls back to the logged-out view.
        mUserBean = UserBean.getUserInfo();

        if (mUserBean == null) {
            setNoLoginUserData();
            return;
        }

        if (mOutLoginDeleteUserBox != null) mOutLoginDeleteUserBox.setVisibility(View.VISIBLE);
        if (mMineNickName != null) mMineNickName.setText(mUserBean.getNickName());
        if (mMineHeaderImg != null) {
            // The avatar is cropped to a circle, and the default header image serves as both the
            // placeholder and the error fallback.
            RequestOptions options = new RequestOptions().transform(new CircleCrop()).error(R.mipmap.ic_user_header);
            Glide.with(mContext).load(mUserBean.getHead())
                    .apply(options.placeholder(R.mipmap.ic_user_header))
                    .into(mMineHeaderImg);
        }
    }

    /**
     * Called on hide and on destroy, so no dialog stays open once the tab is gone.
     */
    private void dismissDialog() {
        if (mDeleteUserDialog != null) mDeleteUserDialog.dismiss();
        if (mOutLoginDialog != null) mOutLoginDialog.dismiss();
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @OnClick({R.id.mine_user_agreement, R.id.mine_privacy_policy_box,
            R.id.mine_about_us_box, R.id.mine_feedback_box, R.id.mine_header_box,
            R.id.mine_order_box, R.id.mine_mine_coupon_box, R.id.mine_out_login_box,
            R.id.mine_delete_user_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_header_box:
                // Tapping the header opens login only when logged out; while logged in it does
                // nothing.
                if (SPUtils.getInstance().getString("user_id").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.mine_order_box://               我的订单
            case R.id.mine_mine_coupon_box://               我的优惠券
                if (SPUtils.getInstance().getString("user_id").equals("")) {
                    ToastUtils.showShort(getResources().getString(R.string.please_login_first));
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }

                // Both ids pass the shared login check above; here the id picks the order screen
                // or the coupon placeholder screen.
                if (view.getId() == R.id.mine_order_box) {
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                } else {
                    EmptyActivity.startActivity(getActivity(),
                            getResources().getString(R.string.mine_coupon));
                }
                break;
            case R.id.mine_user_agreement://               用户协议
            case R.id.mine_privacy_policy_box://               隐私政策
                // Passes 1 for the user agreement and 0 for the privacy policy.
                AgreementActivity.startActivity(getActivity(),
                        view.getId() == R.id.mine_user_agreement ? 1 : 0);
                break;
            case R.id.mine_about_us_box://               关于软件
                AboutUsActivity.startActivity(getActivity());
                break;
            case R.id.mine_feedback_box://               意见反馈
                FeedbackActivity.startActivity(getActivity());
                break;
            case R.id.mine_out_login_box://               退出登录
                if (mOutLoginDialog != null) mOutLoginDialog.show();
                break;
            case R.id.mine_delete_user_box://                删除用户
                if (mDeleteUserDialog != null) mDeleteUserDialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads login state only while the tab is shown, so returning from login or another
        // screen updates the name and avatar.
        if (isShow) {
            if (SPUtils.getInstance().getString("user_id").equals("")) {
                setNoLoginUserData();
            } else {
                setUserData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    @Override
    public void requestUserInfoSuccess(BaseObjectBean<UserBean> bean) {
        // Only a non-null success response deletes anything; a failure leaves the stored orders
        // and user info in place.
        if (bean == null) return;
        if (bean.isSuccess()) {
            // 刪除当前用户的所有订单信息
            LitePal.deleteAll(OrderBean.class, "uuid = ?",
                    SPUtils.getInstance().getString("user_uuid"));
            // The user_uuid read for the order deletion above has already happened by the time
            // user info is cleared here.
            UserBean.deleteUserInfo();
            ToastUtils.showShort(getResources().getString(R.string.delete_user_successs));
            // Switches the view to logged-out straight away, without waiting for onResume.
            setNoLoginUserData();
        }
    }

}
