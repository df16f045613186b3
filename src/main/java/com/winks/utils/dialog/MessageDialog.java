/*
 * Builds a confirmation dialog whose layout is made entirely in code. The Builder gathers the
 * texts, colour resources and listener. The private constructor stacks the message, a one-pixel
 * divider and a row of cancel and confirm buttons separated by a vertical divider. A tap only
 * forwards the view and the dialog to the listener; nothing here dismisses the dialog, so the
 * listener has to. onStart sizes the window each time the dialog starts.
 */
package com.winks.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

/**
 * A message with a cancel and a confirm button; a tap goes to the listener, which closes the
 * dialog.
 */
public class MessageDialog extends AppCompatDialog {
    /**
     * Shared by the horizontal line under the message and the vertical line between the buttons.
     */
    private static final int DIVIDER = 0xFFE5E5E5;

    public interface OnButtonClickListener {
        void onCancelClick(View v, AppCompatDialog dialog);

        void onConfirmClick(View v, AppCompatDialog dialog);
    }

    /**
     * Stored as a field because dp() reads it, so it must be set before the constructor's first
     * dp() call.
     */
    private final float density;

    private MessageDialog(Builder builder) {
        super(builder.context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        density = context.getResources().getDisplayMetrics().density;

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(background);

        TextView message = new TextView(context);
        message.setText(builder.message);
        message.setTextColor(0xFF333333);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        // dp(24) at density 3.0 gives 24 × 3 + 0.5 = 72.5, which becomes 72 px on every side.
        int padding = dp(24);
        message.setPadding(padding, padding, padding, padding);
        box.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The height of 1 is a raw pixel, not converted through dp(), so the line stays one pixel
        // thick at any density.
        box.addView(divider(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, builder.cancelText, builder.cancelColour);
        // With no listener set, a tap does nothing and the dialog stays open.
        cancel.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onCancelClick(v, this);
            }
        });
        TextView confirm = button(context, builder.confirmText, builder.confirmColour);
        confirm.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onConfirmClick(v, this);
            }
        });
        // A width of 0 with weight 1 makes the two buttons split the row equally after the 1 px
        // divider takes its share; each button is 48 dp tall.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(divider(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(48), 1));
        box.addView(buttons);
        setContentView(box);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // Runs on every start, so the width follows the current display width. For example, a
            // 1080 px wide screen gives 1080 × 0.8 = 864 px, while the height wraps the content.
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 15 dp at density
        // 1.5 is 22.5 + 0.5 = 23, where a plain cast would give 22.
        return (int) (value * density + 0.5f);
    }

    private static View divider(Context context) {
        View view = new View(context);
        view.setBackgroundColor(DIVIDER);
        return view;
    }

    private static TextView button(Context context, String text, int colourRes) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A value of 0 is the Builder's unset default, so the TextView keeps its theme text
        // colour. Any other value is resolved as a colour resource.
        if (colourRes != 0) {
            button.setTextColor(ContextCompat.getColor(context, colourRes));
        }
        return button;
    }

    public static class Builder {
        private final Context context;
        private String cancelText;
        private String confirmText;
        private String message;
        private int cancelColour;
        private int confirmColour;
        /**
         * Optional; when null, both click handlers skip the callback.
         */
        private OnButtonClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Cancel button text. */
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /** Confirm button text. */
        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /** The message. */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Cancel text colour, a colour resource. */
        public Builder setCancelColour(int cancelColour) {
            this.cancelColour = cancelColour;
            return this;
        }

        /** Confirm text colour, a colour resource. */
        public Builder setConfirmColour(int confirmColour) {
            this.confirmColour = confirmColour;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }
}
