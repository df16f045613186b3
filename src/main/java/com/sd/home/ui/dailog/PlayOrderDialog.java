/*
 * Shows the outcome of an order in a dialog that closes when either the confirm button or the
 * surrounding box is tapped. show(success, orderType) opens the dialog and then fills in the icon,
 * the message and the amount from its two arguments.
 */
package com.sd.home.ui.dailog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sd.home.R;
import com.winks.utils.base.BaseDialog;

public class PlayOrderDialog extends BaseDialog {
    @BindView(R.id.play_order_confirm_btn)
    Button mPlayOrderConfirmBtn;
    @BindView(R.id.play_order_box)
    RelativeLayout mPlayOrderBox;
    @BindView(R.id.play_order_img)
    ImageView mPlayOrderImg;
    @BindView(R.id.play_order_text)
    TextView mPlayOrderText;
    @BindView(R.id.play_order_money)
    TextView mPlayOrderMoney;

    public PlayOrderDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_order;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.play_order_confirm_btn, R.id.play_order_box})
    public void onViewClicked(View view) {
        dismiss();
    }

    /**
     * orderType 1 selects the play strings and "￥ 80", and any other value selects the subscribe
     * strings and "￥ 10". For example, show(false, 2) shows ic_play_error, subscribe_error and "￥
     * 10".
     */
    public void show(boolean success, int orderType) {
        show();
        // Each view is null-checked and its update is skipped when the binding has not yet
        // assigned it.
        if (mPlayOrderImg != null) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(success ? R.mipmap.ic_play_success : R.mipmap.ic_play_error)).into(mPlayOrderImg);
        }

        if (mPlayOrderText != null) {
            mPlayOrderText.setText(mContext.getResources().getString(orderType == 1 ? success ? R.string.play_success : R.string.play_order_error : success ? R.string.subscribe_success : R.string.subscribe_error));
        }

        if (mPlayOrderMoney != null) {
            mPlayOrderMoney.setText(orderType == 1 ? "￥ 80" : "￥ 10");
        }
    }
}
