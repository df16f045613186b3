/*
 * Tests QMUI's WindowInsetsHelper through InsetLayout, a FrameLayout that owns a helper and is
 * also its consumer. Children are added with set gravities: views with fitsSystemWindows, a plain
 * view, a Consumer that records what it is asked, and a CoordinatorLayout holding a
 * fitsSystemWindows view. The helper is driven three ways: with a Rect through
 * applyKeyboardInsets, with WindowInsets through applyWindowInsets, and with WindowInsetsCompat
 * through applyCompatInsets. All three paths must trim each child's insets to its gravity sides. A
 * bottom inset of at least 100 dp must pad the layout instead of reaching the children.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.qmuiteam.qmui.util.WindowInsetsHelper;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * QMUI's helper hands window insets, trimmed by gravity, to the children that use them
 * (fitsSystemWindows, insets consumers, CoordinatorLayout) and keeps the keyboard's to itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WindowInsetsHelperTest {
    /** A layout as QMUI's own inset layouts use the helper: it is the consumer, and applies the insets. */
    static class InsetLayout extends FrameLayout implements IWindowInsetLayout {
        /**
         * The layout is passed as both the view and the consumer, as the class comment says QMUI's
         * own layouts do.
         */
        final WindowInsetsHelper helper = new WindowInsetsHelper(this, this);

        InsetLayout(Context context) {
            super(context);
        }

        @Override
        public boolean applySystemWindowInsets19(Rect insets) {
            return false;
        }

        @Override
        public boolean applySystemWindowInsets21(Object insets) {
            // Hands the WindowInsets callback straight to the helper, so the layout's answer is
            // the helper's.
            return helper.applyInsets(this, insets);
        }
    }

    /** An insets consumer child: keeps the Rect it is asked with and gives the set answer. */
    static class Consumer extends FrameLayout implements IWindowInsetLayout {
        /**
         * Keeps a copy of each Rect it is asked with, in call order.
         */
        final List<Rect> asked = new ArrayList<>();
        /**
         * Returned from the Rect path. It is false until a test sets it.
         */
        boolean answer;

        Consumer(Context context) {
            super(context);
        }

        @Override
        public boolean applySystemWindowInsets19(Rect insets) {
            asked.add(new Rect(insets));
            return answer;
        }

        @Override
        public boolean applySystemWindowInsets21(Object insets) {
            return false;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * 100 dp in pixels, rounded to the nearest pixel. At density 1 this is 100, and the tests
     * treat a bottom of 100 as the keyboard and 99 as not.
     */
    private final int keyboard = (int) (100 * context.getResources().getDisplayMetrics().density + 0.5f);

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT. A gravity of -1 is FrameLayout's unspecified
     * gravity, which this file's tests use for the plain child.
     */
    private static <T extends View> T add(FrameLayout parent, T child, int width, int height, int gravity) {
        parent.addView(child, new FrameLayout.LayoutParams(width, height, gravity));
        return child;
    }

    private View fits() {
        View v = new View(context);
        v.setFitsSystemWindows(true);
        return v;
    }

    /** Keeps the insets dispatched to the view and, if asked, consumes them. */
    private static List<Rect> record(View v, boolean consume) {
        List<Rect> got = new ArrayList<>();
        v.setOnApplyWindowInsetsListener((view, insets) -> {
            got.add(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
            // When consume is true, the listener answers with the system-window insets consumed,
            // which is how a child tells the helper it used them.
            return consume ? insets.consumeSystemWindowInsets() : insets;
        });
        return got;
    }

    private static Rect padding(View v) {
        return new Rect(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
    }

    private static WindowInsets insets(int left, int top, int right, int bottom) {
        // Only system-window insets are set, so the assertions see exactly the four given sides.
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build();
    }

    @Test
    public void rectPathPadsFitsChildrenAndAsksConsumersByGravity_keyboardPadsTheLayout() {
        InsetLayout layout = new InsetLayout(context);
        View fitsBottom = add(layout, fits(), -1, -2, Gravity.BOTTOM);
        View plain = add(layout, new View(context), -1, -1, -1);
        Consumer topRight = add(layout, new Consumer(context), -2, -2, Gravity.TOP | Gravity.RIGHT);
        CoordinatorLayout coordinator = add(layout, new CoordinatorLayout(context), -1, -2, Gravity.TOP);
        View inner = fits();
        coordinator.addView(inner, new CoordinatorLayout.LayoutParams(-1, -1));

        // The Consumer answers false, so the helper returns false.
        assertFalse(layout.helper.applyKeyboardInsets(layout, new Rect(4, 24, 6, 48)));
        // Bottom gravity at full width keeps left 4, right 6 and bottom 48 and drops the top. A
        // bottom of 48 is below the keyboard threshold, so it still reaches the child.
        assertEquals(new Rect(4, 0, 6, 48), padding(fitsBottom));
        // Top-right gravity keeps only the top 24 and right 6.
        assertEquals(new Rect(0, 24, 6, 0), topRight.asked.get(0));
        // The CoordinatorLayout's top gravity keeps left, top and right for the view inside it,
        // while the bottom 48 is dropped.
        assertEquals(new Rect(4, 24, 6, 0), padding(inner)); // through the CoordinatorLayout
        // Without fitsSystemWindows the plain view gets no padding.
        assertEquals(new Rect(), padding(plain));
        assertEquals(0, layout.getPaddingBottom());

        // the keyboard pads the layout, the children get no bottom; a consumer's answer is returned
        topRight.answer = true;
        assertTrue(layout.helper.applyKeyboardInsets(layout, new Rect(0, 24, 0, keyboard)));
        // The keyboard height pads the layout's bottom.
        assertEquals(keyboard, layout.getPaddingBottom());
        // The child's earlier padding is replaced by zeros, since this dispatch has no left, right
        // or bottom for it.
        assertEquals(new Rect(), padding(fitsBottom));
    }

    @Test
    public void windowAndCompatPathsDispatchTrimmedInsetsToFitsChildrenAndConsumers() {
        // The WindowInsets path and the compat path must give the same results.
        for (boolean compat : new boolean[] {false, true}) {
            InsetLayout layout = new InsetLayout(context);
            List<Rect> fitsBottom = record(add(layout, fits(), -1, -2, Gravity.BOTTOM), false);
            List<Rect> plain = record(add(layout, new View(context), -1, -1, -1), false);
            Consumer consumer = add(layout, new Consumer(context), -2, -2, Gravity.TOP | Gravity.RIGHT);
            List<Rect> topRight = record(consumer, false);

            assertFalse(apply(layout, compat, insets(4, 24, 6, 48)));
            assertEquals(new Rect(4, 0, 6, 48), fitsBottom.get(0));
            assertEquals(new Rect(0, 24, 6, 0), topRight.get(0));
            // The plain view is not dispatched to at all.
            assertTrue(plain.isEmpty());

            // the keyboard: its height pads the layout, the children get no bottom
            apply(layout, compat, insets(0, 24, 0, keyboard));
            assertEquals(keyboard, layout.getPaddingBottom());
            // The second dispatch to the bottom child carries nothing.
            assertEquals(new Rect(), fitsBottom.get(1));
            // One pixel under the threshold no longer counts as the keyboard, so the layout's
            // bottom padding goes back to 0.
            apply(layout, compat, insets(0, 24, 0, keyboard - 1));
            assertEquals(0, layout.getPaddingBottom());

            // a child that consumes makes the helper answer true
            record(consumer, true);
            assertTrue(apply(layout, compat, insets(0, 24, 0, 0)));
            if (!compat) {
                // as the framework dispatches: the layout's consumer listener returns the insets consumed
                WindowInsets out = layout.dispatchApplyWindowInsets(insets(0, 24, 0, 0));
                assertFalse(out.hasSystemWindowInsets());
                // The consumed result carries no display cutout either.
                assertNull(out.getDisplayCutout());
            }
        }
    }

    /**
     * compat false calls applyWindowInsets directly. compat true first wraps the insets.
     */
    private static boolean apply(InsetLayout layout, boolean compat, WindowInsets insets) {
        if (!compat) {
            return layout.helper.applyWindowInsets(layout, insets);
        }
        // a WindowInsetsCompat as ViewCompat hands it to a listener
        WindowInsetsCompat[] wrapped = new WindowInsetsCompat[1];
        // ViewCompat builds the WindowInsetsCompat when it dispatches to a listener on a throwaway
        // view. The listener stores the wrapper and returns it unchanged.
        View probe = new View(layout.getContext());
        ViewCompat.setOnApplyWindowInsetsListener(probe, (v, c) -> wrapped[0] = c);
        probe.dispatchApplyWindowInsets(insets);
        return layout.helper.applyCompatInsets(layout, wrapped[0]);
    }
}
