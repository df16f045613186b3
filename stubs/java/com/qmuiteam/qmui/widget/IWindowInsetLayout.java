// Stand-in for QMUI's IWindowInsetLayout, as WindowInsetsHelper calls it.
// applySystemWindowInsets19(Rect): compat insets as a rect; applySystemWindowInsets21(Object):
// WindowInsets or WindowInsetsCompat.
// true means the insets were consumed.
package com.qmuiteam.qmui.widget;

import android.graphics.Rect;

public interface IWindowInsetLayout {
    boolean applySystemWindowInsets19(Rect insets);

    boolean applySystemWindowInsets21(Object insets);
}
