// Stand-in for QMUI's QMUINotchHelper (shrunk name g): display cutout queries.
// Hands on to android.view.DisplayCutout (API 28+); below that there is no cutout.
package com.qmuiteam.qmui.a;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public final class g {
    // The platform cutout API is present.
    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    // Safe inset on the left.
    public static int d(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetLeft();
    }

    // Safe inset on the right.
    public static int e(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetRight();
    }

    // The window the view is attached to has a cutout.
    public static boolean f(View view) {
        return cutout(view) != null;
    }

    private static DisplayCutout cutout(View view) {
        if (!a()) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
