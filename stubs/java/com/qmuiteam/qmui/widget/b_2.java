// Stand-in for QMUI's IWindowInsetListener (shrunk name b_2), as WindowInsetsHelper calls it.
// a(Rect): compat insets as a rect; a(Object): WindowInsets or WindowInsetsCompat.
// true means the insets were consumed.
package com.qmuiteam.qmui.widget;

import android.graphics.Rect;

public interface b_2 {
    boolean a(Rect insets);

    boolean a(Object insets);
}
