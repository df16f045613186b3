// Stand-in for utilcode's KeyboardUtils.fixAndroidBug5497 (shrunk name k): keeps the content
// above the soft keyboard. Hands on to the view tree: a global-layout listener on the content
// view pads the content's first child by the height the keyboard hides.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class k {
    public static void a(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        if (child == null) {
            return;
        }
        int basePadding = child.getPaddingBottom();
        Rect frame = new Rect();
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            content.getWindowVisibleDisplayFrame(frame);
            int rootHeight = content.getRootView().getHeight();
            int hidden = rootHeight - frame.bottom;
            // A small hidden strip is the navigation bar; more than a quarter is the keyboard.
            int bottom = basePadding + (hidden > rootHeight / 4 ? hidden : 0);
            if (child.getPaddingBottom() != bottom) {
                child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), bottom);
            }
        });
    }
}
