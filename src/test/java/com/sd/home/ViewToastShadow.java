package com.sd.home;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * utilcode's ToastUtils shows a Toast with its own view (a TextView android.R.id.message), not
 * Toast.makeText, so ShadowToast never records a text. This shadow records the text that view
 * shows, so ShadowToast.getTextOfLatestToast() reads what the user sees.
 */
@Implements(Toast.class)
public class ViewToastShadow extends ShadowToast {
    @Implementation
    @Override
    protected void show() {
        View view = getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        if (message != null) {
            setText(message.getText());
        }
        super.show();
    }
}
