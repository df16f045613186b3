/*
 * Shows a progress spinner as a dialog whose whole layout is built in code. The Builder records
 * only whether the dialog can be dismissed. build() passes that to the private constructor, which
 * puts a ProgressBar inside a padded, rounded FrameLayout and gives the window a transparent
 * background.
 */
package com.winks.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A spinning progress indicator on a dark rounded box.
 */
public class LoadingDialog extends AppCompatDialog {

    private LoadingDialog(Context context, boolean cancelable) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels by truncating, so at density 2.0 each side gets 40 px.
        int padding = (int) (20 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        FrameLayout box = new FrameLayout(context);
        box.setBackground(background);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(context));
        setContentView(box);

        if (getWindow() != null) {
            // Replacing the window background with a transparent one leaves the rounded box as the
            // only visible background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to true, so a dialog built without setCancelable closes on back or on a tap
         * outside it.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether back and touches outside close the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(context, cancelable);
        }
    }
}
