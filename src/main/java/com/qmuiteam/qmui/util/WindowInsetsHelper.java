/*
 * Installs an inset listener on a container view and splits the system window insets it receives
 * among that container's children. The constructor picks the platform WindowInsets listener or the
 * ViewCompat one, based on QMUINotchHelper.isNotchOfficialSupport(). Either listener hands the
 * insets to the weakly held IWindowInsetLayout, and consumes them when it reports consumption,
 * which stops further dispatch. The apply methods treat a bottom inset of at least 100dp as the
 * keyboard: that height becomes the container's bottom padding, the container is tagged, and
 * children get only left, top and right. Each child that fits system windows or is a consumer view
 * receives its own copy of the insets, trimmed by applyGravityInsets.
 */
package com.qmuiteam.qmui.util;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.INotchInsetConsumer;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;

import java.lang.ref.WeakReference;

public class WindowInsetsHelper {
    /**
     * Held weakly so the helper does not keep the consumer alive; both listeners check for null
     * and let the insets pass unchanged when it is gone.
     */
    private final WeakReference<IWindowInsetLayout> consumerRef;
    /**
     * Bottom inset in pixels at or above which the bottom is taken as the keyboard; 100dp is 300px
     * on a density-3 screen, so a 126px navigation bar stays below it while an 840px keyboard
     * passes.
     */
    private final int keyboardThreshold;
    /**
     * Shared marker stored under the keyboard-area tag id on a container whose bottom padding
     * currently holds the keyboard height; the tag goes back to null when the bottom is under the
     * threshold.
     */
    private static final Object keyboardConsumerTag = new Object();

    /**
     * Nesting count of applyWindowInsets on this instance; every return path decrements it, so
     * only the outermost call sees 1 and notifies notch consumers.
     */
    private int dispatchDepth = 0;

    public WindowInsetsHelper(ViewGroup dispatchView, IWindowInsetLayout consumer) {
        consumerRef = new WeakReference<>(consumer);
        keyboardThreshold = QMUIDisplayHelper.dp2px(dispatchView.getContext(), 100);
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            setInsetsListener(dispatchView);
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(dispatchView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // Below API 21 nothing reaches the consumer and the insets pass through
                    // untouched.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        IWindowInsetLayout insetsConsumer = consumerRef.get();
                        if (insetsConsumer != null && insetsConsumer.applySystemWindowInsets21(insets)) {
                            // consumed, stop dispatch for more views
                            return insets.consumeSystemWindowInsets();
                        }
                    }
                    return insets;
                }
            });
        }
    }

    private void setInsetsListener(ViewGroup target) {
        // Platform listener; unlike the compat one it also clears the display cutout once the
        // consumer takes the insets.
        target.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                IWindowInsetLayout insetsConsumer = consumerRef.get();
                if (insetsConsumer != null && insetsConsumer.applySystemWindowInsets21(insets)) {
                    // consumed, stop dispatch for more views
                    WindowInsets newInsets = insets.consumeSystemWindowInsets();
                    // The cutout is consumed only when present, so insets without one are returned
                    // as consumeSystemWindowInsets left them.
                    if (newInsets.getDisplayCutout() != null) {
                        newInsets = newInsets.consumeDisplayCutout();
                    }
                    return newInsets;
                }
                return insets;
            }
        });
    }

    public static boolean needsInsetsHandling(View view) {
        // Only the views that use insets get them: those with fitsSystemWindows and the consumer
        // views, which the dispatch paths hand them to.
        return view.getFitsSystemWindows() || isInsetsConsumerView(view);
    }

    public static boolean isInsetsConsumerView(View view) {
        // CoordinatorLayout counts as a consumer, so it receives the trimmed insets as a whole
        // instead of as padding; applyKeyboardInsets recurses into it.
        return (view instanceof IWindowInsetLayout) || (view instanceof CoordinatorLayout);
    }

    /**
     * Visits the whole subtree depth first. An INotchInsetConsumer returning true stops the descent into its own
     * children.
     */
    private void consumeCutoutRecursively(View view) {
        if (view instanceof INotchInsetConsumer) {
            boolean ret = ((INotchInsetConsumer) view).notifyInsetMaybeChanged();
            if (ret) {
                // don't go deeper
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                consumeCutoutRecursively(group.getChildAt(i));
            }
        }
    }

    /**
     * A child smaller than its parent along an axis is pinned to one edge, so the inset on the
     * opposite edge is cleared in the given Rect. Example: a WRAP_CONTENT-height view with BOTTOM
     * gravity and insets (0,72,0,126) ends with (0,0,0,126).
     */
    public void applyGravityInsets(View v, Rect consumableInsets) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // -1 means no gravity; it stays -1 unless the params are FrameLayout params with a gravity
        // set, and is then treated as TOP|LEFT.
        int gravity = -1;
        if (lp instanceof FrameLayout.LayoutParams) {
            gravity = ((FrameLayout.LayoutParams) lp).gravity;
        }
        if (gravity == -1) {
            gravity = Gravity.TOP | Gravity.LEFT;
        }
        if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            // Centered or fill gravity matches no case, so both side insets are kept.
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    consumableInsets.right = 0;
                    break;
                case Gravity.RIGHT:
                    consumableInsets.left = 0;
                    break;
            }
        }
        // A MATCH_PARENT height spans the parent, so top and bottom are both kept.
        if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    consumableInsets.bottom = 0;
                    break;
                case Gravity.BOTTOM:
                    consumableInsets.top = 0;
                    break;
            }
        }
    }

    /**
     * Mutates consumableInsets: the bottom is zeroed when the keyboard shows. Recurses into
     * CoordinatorLayout children and returns true if any IWindowInsetLayout child consumed.
     */
    public boolean applyKeyboardInsets(ViewGroup dispatchView, Rect consumableInsets) {
        // The same threshold test is run on the Rect a parent passed down. A nested
        // CoordinatorLayout whose parent already zeroed the bottom therefore sees no keyboard and
        // clears its own bottom padding.
        boolean keyboardShow = consumableInsets.bottom >= keyboardThreshold;
        if (keyboardShow) {
            QMUIViewHelper.setPaddingBottom(dispatchView, consumableInsets.bottom);
            dispatchView.setTag(R.id.qmui_window_inset_keyboard_area_consumer, keyboardConsumerTag);
            consumableInsets.bottom = 0;
        } else {
            dispatchView.setTag(R.id.qmui_window_inset_keyboard_area_consumer, null);
            QMUIViewHelper.setPaddingBottom(dispatchView, 0);
        }
        boolean ret = false;
        int count = dispatchView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = dispatchView.getChildAt(i);
            if (!needsInsetsHandling(child)) {
                continue;
            }
            // Each child gets its own copy, so gravity trimming for one sibling does not leak into
            // the next.
            Rect insets = new Rect(consumableInsets);
            applyGravityInsets(child, insets);
            if (!isInsetsConsumerView(child)) {
                // Plain fitsSystemWindows views take the trimmed insets as their whole padding,
                // replacing what they had.
                child.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            } else {
                if (child instanceof IWindowInsetLayout) {
                    boolean consumed = ((IWindowInsetLayout) child).applySystemWindowInsets19(insets);
                    // consumed is computed before the OR, so later children still receive insets
                    // after one has consumed them.
                    ret = ret || consumed;
                } else {
                    ViewGroup childDispatch = (ViewGroup) child;
                    // Reaching here means the child is a CoordinatorLayout, so the cast to
                    // ViewGroup holds.
                    boolean consumed = applyKeyboardInsets(childDispatch, insets);
                    ret = ret || consumed;
                }
            }
        }
        return ret;
    }

    /**
     * Platform-insets counterpart of applyKeyboardInsets. Each child gets a gravity-trimmed copy
     * through dispatchApplyWindowInsets, so its own listener or fitsSystemWindows handling applies
     * it. Returns true if any child returned consumed insets.
     */
    public boolean applyWindowInsets(ViewGroup dispatchView, WindowInsets insets) {
        dispatchDepth++;
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            if (dispatchDepth == 1) {
                // consume cutout once at the top dispatchView
                consumeCutoutRecursively(dispatchView);
            }
            // The cutout is stripped at every depth, so children receive only system window
            // insets.
            insets = insets.consumeDisplayCutout();
        }
        // With no system window insets nothing is padded, and the depth is restored before the
        // early return.
        if (!insets.hasSystemWindowInsets()) {
            dispatchDepth--;
            return false;
        }
        // keyboard check
        boolean keyboardShow = insets.getSystemWindowInsetBottom() >= keyboardThreshold;
        boolean ret = false;
        if (keyboardShow) {
            QMUIViewHelper.setPaddingBottom(dispatchView, insets.getSystemWindowInsetBottom());
            dispatchView.setTag(R.id.qmui_window_inset_keyboard_area_consumer, keyboardConsumerTag);
        } else {
            QMUIViewHelper.setPaddingBottom(dispatchView, 0);
            dispatchView.setTag(R.id.qmui_window_inset_keyboard_area_consumer, null);
        }

        int count = dispatchView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = dispatchView.getChildAt(i);
            if (!needsInsetsHandling(child)) {
                continue;
            }
            // When the keyboard shows, its height went to this view's bottom padding, so children
            // get a bottom of 0.
            Rect newInsets = new Rect(insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    keyboardShow ? 0 : insets.getSystemWindowInsetBottom());
            applyGravityInsets(child, newInsets);
            // replaceSystemWindowInsets keeps the rest of the original insets and swaps in the
            // trimmed Rect.
            WindowInsets windowInsets = child.dispatchApplyWindowInsets(insets.replaceSystemWindowInsets(newInsets));
            ret = ret || windowInsets.isConsumed();
        }
        dispatchDepth--;
        return ret;
    }

    /**
     * Compat counterpart of applyWindowInsets with no dispatch depth or cutout handling; it also
     * widens side insets for landscape notches before gravity trimming.
     */
    public boolean applyCompatInsets(ViewGroup dispatchView, WindowInsetsCompat insets) {
        if (!insets.hasSystemWindowInsets()) {
            return false;
        }
        // keyboard check
        boolean keyboardShow = insets.getSystemWindowInsetBottom() >= keyboardThreshold;
        if (keyboardShow) {
            QMUIViewHelper.setPaddingBottom(dispatchView, insets.getSystemWindowInsetBottom());
            dispatchView.setTag(R.id.qmui_window_inset_keyboard_area_consumer, keyboardConsumerTag);
        } else {
            QMUIViewHelper.setPaddingBottom(dispatchView, 0);
            dispatchView.setTag(R.id.qmui_window_inset_keyboard_area_consumer, null);
        }

        boolean ret = false;
        int count = dispatchView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = dispatchView.getChildAt(i);
            if (!needsInsetsHandling(child)) {
                continue;
            }
            int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
            int systemWindowInsetRight = insets.getSystemWindowInsetRight();
            // In landscape, when the notch area needs fixing, the side insets are raised to at least
            // the safe insets on the left and right.
            if (QMUINotchHelper.needFixLandscapeNotchAreaFitSystemWindow(dispatchView) && dispatchView.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                // Example: a left inset of 0 with a safe inset of 80 in landscape gives the child
                // a left of 80.
                systemWindowInsetLeft = Math.max(systemWindowInsetLeft, QMUINotchHelper.getSafeInsetLeft(dispatchView));
                systemWindowInsetRight = Math.max(systemWindowInsetRight, QMUINotchHelper.getSafeInsetRight(dispatchView));
            }
            Rect newInsets = new Rect(systemWindowInsetLeft,
                    insets.getSystemWindowInsetTop(),
                    systemWindowInsetRight,
                    keyboardShow ? 0 : insets.getSystemWindowInsetBottom());
            applyGravityInsets(child, newInsets);
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, insets.replaceSystemWindowInsets(newInsets));
            // A null result from the compat dispatch counts as not consumed.
            ret = ret || (childInsets != null && childInsets.isConsumed());
        }
        return ret;
    }

    /**
     * insets must be a WindowInsets when QMUINotchHelper.isNotchOfficialSupport() is true and a
     * WindowInsetsCompat otherwise, or the cast throws.
     */
    public boolean applyInsets(ViewGroup dispatchView, Object insets) {
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            return applyWindowInsets(dispatchView, (WindowInsets) insets);
        } else {
            return applyCompatInsets(dispatchView, (WindowInsetsCompat) insets);
        }
    }
}
