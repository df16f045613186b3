// Stand-in for QMUI's QMUIViewHelper.setPaddingBottom (shrunk name j).
// Hands on to View.setPadding, keeping the other three sides.
package com.qmuiteam.qmui.a;

import android.view.View;

public final class j {
    public static void b(View view, int paddingBottom) {
        if (view.getPaddingBottom() != paddingBottom) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        }
    }
}
