// Stand-in for utilcode's SizeUtils (shrunk name f_2): dp <-> px.
// Hands on to the system DisplayMetrics, as utilcode does.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class f_2 {
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int b(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
