// Stand-in for QMUI's QMUIViewHelper.setPaddingBottom.
// Hands on to View.setPadding, keeping the other three sides.
package com.qmuiteam.qmui.util;

import android.view.View;

public final class QMUIViewHelper {
    public static void setPaddingBottom(View view, int paddingBottom) {
        if (view.getPaddingBottom() != paddingBottom) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        }
    }
}
