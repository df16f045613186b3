/*
 * Connects ImageVerifyDialog to its layout. The constructor looks up the input and image views and
 * wires the close and confirm buttons to onViewClicked, and unbind reverses all of this. Both
 * buttons are kept in fields so that unbind can remove the listeners set here.
 */
package com.sd.home.ui.dailog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.home.R;

public class ImageVerifyDialog_ViewBinding implements Unbinder {
    private ImageVerifyDialog target;

    private View viewDialogImageVerifyClose;

    private View viewDialogImageVerifyConfirm;

    public ImageVerifyDialog_ViewBinding(ImageVerifyDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content must
        // already be set on that window.
        this(target, target.getWindow().getDecorView());
    }

    public ImageVerifyDialog_ViewBinding(final ImageVerifyDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch fails at bind time.
        target.mImageVerifyInput = Utils.findRequiredViewAsType(source, R.id.dialog_image_verify_input, "field 'mImageVerifyInput'", EditText.class);
        target.mImageVerifyImg = Utils.findRequiredViewAsType(source, R.id.dialog_image_verify_img, "field 'mImageVerifyImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dialog_image_verify_close, "method 'onViewClicked'");
        viewDialogImageVerifyClose = view;
        // DebouncingOnClickListener drops further taps until the current one has been handled, so
        // a quick double tap on confirm reports only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_image_verify_confirm, "method 'onViewClicked'");
        viewDialogImageVerifyConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImageVerifyDialog target = this.target;
        // A second unbind call throws, since target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageVerifyInput = null;
        target.mImageVerifyImg = null;

        viewDialogImageVerifyClose.setOnClickListener(null);
        viewDialogImageVerifyClose = null;
        viewDialogImageVerifyConfirm.setOnClickListener(null);
        viewDialogImageVerifyConfirm = null;
    }
}
