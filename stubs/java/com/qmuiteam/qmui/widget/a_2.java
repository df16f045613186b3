// Stand-in for QMUI's INotchInsetConsumer (shrunk name a_2), as WindowInsetsHelper calls it.
// A view that takes the display cutout; true stops the walk into its children.
package com.qmuiteam.qmui.widget;

public interface a_2 {
    boolean a();
}
