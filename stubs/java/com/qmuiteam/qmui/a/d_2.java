// Stand-in for QMUI's QMUIDisplayHelper.dp2px (shrunk name d_2).
// Hands on to the context's DisplayMetrics.
package com.qmuiteam.qmui.a;

import android.content.Context;

public final class d_2 {
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
