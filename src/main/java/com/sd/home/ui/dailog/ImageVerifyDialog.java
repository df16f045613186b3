/*
 * Shows an image verification code in a dialog and hands the text typed beside it to a listener.
 * Callers set the listener and then call show(Bitmap). Confirm reports the current input without
 * closing the dialog, and close dismisses it. Every dismiss empties the input, so the next showing
 * starts blank.
 */
package com.sd.home.ui.dailog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sd.home.R;
import com.winks.utils.base.BaseDialog;

public class ImageVerifyDialog extends BaseDialog {
    @BindView(R.id.dialog_image_verify_input)
    EditText mImageVerifyInput;
    @BindView(R.id.dialog_image_verify_img)
    ImageView mImageVerifyImg;

    private OnClickListener onClickListener = null;

    public ImageVerifyDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The bound view stays null until ImageVerifyDialog_ViewBinding assigns it, so clearing is
        // skipped before then.
        if (mImageVerifyInput != null) {
            mImageVerifyInput.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_verify;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.dialog_image_verify_close, R.id.dialog_image_verify_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_image_verify_confirm:
                // Without a listener, confirm has no effect. In either case the dialog stays open,
                // which leaves dismissal to the listener or to the close button.
                if (onClickListener != null) {
                    onClickListener.onClick(mImageVerifyInput.getText().toString());
                }
                break;
            case R.id.dialog_image_verify_close:
                dismiss();
                break;
        }
    }

    public void setImageVerifyResource(Bitmap bitmap) {

        if (mImageVerifyImg != null) {
            Glide.with(mContext).load(bitmap).into(mImageVerifyImg);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void show(Bitmap resource) {
        // show() runs first because setImageVerifyResource skips the load while mImageVerifyImg is
        // still null.
        show();
        setImageVerifyResource(resource);
    }

    public interface OnClickListener {
        void onClick(String imageVerifyCode);
    }
}
