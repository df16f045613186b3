// Stand-in for QMUI's QMUIStatusBarHelper.getStatusbarHeight.
// Hands on to the framework dimen android:status_bar_height.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.Resources;

public final class QMUIStatusBarHelper {
    public static int getStatusbarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
