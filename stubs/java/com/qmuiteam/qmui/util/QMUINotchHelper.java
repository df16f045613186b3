// Stand-in for QMUI's QMUINotchHelper: display cutout queries.
// Hands on to android.view.DisplayCutout (API 28+); below that there is no cutout.
package com.qmuiteam.qmui.util;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public final class QMUINotchHelper {
    // The platform cutout API is present.
    public static boolean isNotchOfficialSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    // Safe inset on the left.
    public static int getSafeInsetLeft(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetLeft();
    }

    // Safe inset on the right.
    public static int getSafeInsetRight(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetRight();
    }

    // The window the view is attached to has a cutout (the library adds a vendor check, not rebuilt).
    public static boolean needFixLandscapeNotchAreaFitSystemWindow(View view) {
        return cutout(view) != null;
    }

    private static DisplayCutout cutout(View view) {
        if (!isNotchOfficialSupport()) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
