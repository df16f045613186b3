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

import com.qmuiteam.qmui.a.WindowInsetsHelper;
import com.qmuiteam.qmui.widget.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 21: QMUI's helper hands window insets to children by gravity and keeps the keyboard's to itself. */
@RunWith(RobolectricTestRunner.class)
public class WindowInsetsHelperTest {
    /** A layout as QMUI's own inset layouts use the helper: it is the consumer, and applies the insets. */
    static class InsetLayout extends FrameLayout implements b_2 {
        final WindowInsetsHelper helper = new WindowInsetsHelper(this, this);

        InsetLayout(Context context) {
            super(context);
        }

        @Override
        public boolean a(Rect insets) {
            return false;
        }

        @Override
        public boolean a(Object insets) {
            return helper.applyInsets(this, insets);
        }
    }

    /** A child that keeps the insets it gets and, if asked, consumes them. */
    private static List<Rect> child(InsetLayout parent, int width, int height, int gravity, boolean consume) {
        View child = new View(parent.getContext());
        List<Rect> got = new ArrayList<>();
        child.setOnApplyWindowInsetsListener((v, insets) -> {
            got.add(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
            return consume ? insets.consumeSystemWindowInsets() : insets;
        });
        parent.addView(child, new FrameLayout.LayoutParams(width, height, gravity));
        return got;
    }

    private static WindowInsets insets(int left, int top, int right, int bottom) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build();
    }

    @Test
    public void childrenGetInsetsTrimmedByGravity_keyboardInsetPadsTheLayout_consumedStopsDispatch() {
        Context context = RuntimeEnvironment.getApplication();
        int keyboard = (int) (100 * context.getResources().getDisplayMetrics().density + 0.5f);
        InsetLayout layout = new InsetLayout(context);
        List<Rect> full = child(layout, -1, -1, -1, false);
        List<Rect> bottomBar = child(layout, -1, -2, Gravity.BOTTOM, false);
        List<Rect> topRight = child(layout, -2, -2, Gravity.TOP | Gravity.RIGHT, false);

        WindowInsets out = layout.dispatchApplyWindowInsets(insets(4, 24, 6, 48));
        assertEquals(new Rect(4, 24, 6, 48), full.get(0));
        assertEquals(new Rect(4, 0, 6, 48), bottomBar.get(0));
        assertEquals(new Rect(0, 24, 6, 0), topRight.get(0));
        assertEquals(0, layout.getPaddingBottom());
        assertTrue(out.hasSystemWindowInsets());
        assertEquals(2, bottomBar.size()); // not consumed: the framework's own pass follows

        // the keyboard: its height pads the layout, the children get no bottom
        full.clear();
        bottomBar.clear();
        layout.dispatchApplyWindowInsets(insets(0, 24, 0, keyboard));
        assertEquals(keyboard, layout.getPaddingBottom());
        assertEquals(new Rect(0, 24, 0, 0), full.get(0));
        assertEquals(new Rect(0, 0, 0, 0), bottomBar.get(0));
        layout.dispatchApplyWindowInsets(insets(0, 24, 0, keyboard - 1));
        assertEquals(0, layout.getPaddingBottom());

        // a child that consumes makes the consumer answer true: the insets come back consumed
        InsetLayout consuming = new InsetLayout(context);
        List<Rect> eater = child(consuming, -1, -1, -1, true);
        out = consuming.dispatchApplyWindowInsets(insets(0, 24, 0, 0));
        assertEquals(new Rect(0, 24, 0, 0), eater.get(0));
        assertFalse(out.hasSystemWindowInsets());
        assertEquals(1, eater.size());
        assertNull(out.getDisplayCutout());
    }
}
