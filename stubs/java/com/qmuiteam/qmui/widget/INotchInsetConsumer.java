// Stand-in for QMUI's INotchInsetConsumer, as WindowInsetsHelper calls it.
// A view that takes the display cutout; true stops the walk into its children.
package com.qmuiteam.qmui.widget;

public interface INotchInsetConsumer {
    boolean notifyInsetMaybeChanged();
}
