/*
 * Checks the cases page both as MainActivity's third tab and as the page FragmentActivity shows
 * for position -1 with class_type 1. Native graphics and a 1000dp-tall screen lay out all three
 * rows. This lets each of the twelve image views be compared with the placeholder bitmap once
 * Glide has logged twelve failed loads.
 */
package com.sd.home.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.home.R;
import com.sd.home.TestSupport;
import com.sd.home.ui.activity.FragmentActivity;
import com.sd.home.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The cases page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp") // all three rows on screen
public class ExampleTest {
    @Test
    public void tabShowsTwelvePicturesWithPlaceholdersWhenTheyCannotLoad() {
        MainActivity main = Browse.main();
        Browse.tap(main.findViewById(R.id.main_tab_example));
        View page = Browse.tab(main, 2);
        // As a tab the back box is GONE; opened through FragmentActivity it must be VISIBLE, as
        // the second test checks.
        assertEquals(View.GONE, page.findViewById(R.id.navigation_bar_left_back_box).getVisibility());
        RecyclerView rows = page.findViewById(R.id.example_recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Waits on Glide's log instead of a fixed delay, because only after all twelve loads have
        // failed is the placeholder shown in every view.
        TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("Glide").stream()
                .filter(l -> l.msg.startsWith("Load failed for http://image.example/files/")).count() >= 12);
        android.graphics.Bitmap placeholder = ((BitmapDrawable) main.getDrawable(R.drawable.picture_icon_placeholder)).getBitmap();
        int[] ids = {R.id.item_example_top_left, R.id.item_example_top_right, R.id.item_example_bottom_left,
                R.id.item_example_bottom_right};
        for (int r = 0; r < 3; r++) {
            for (int id : ids) {
                ImageView img = Browse.row(rows, r).findViewById(id);
                // sameAs compares size, configuration and pixels rather than identity, so a
                // separately decoded copy of the placeholder still matches.
                assertTrue(((BitmapDrawable) img.getDrawable()).getBitmap().sameAs(placeholder));
            }
        }
    }

    @Test
    public void openedFromHomeItsBackFinishesTheHost() {
        FragmentActivity host = Browse.host(-1, 1);
        assertEquals(3, ((RecyclerView) host.findViewById(R.id.example_recycler_view)).getAdapter().getItemCount());
        View back = host.findViewById(R.id.navigation_bar_left_back_box);
        assertEquals(View.VISIBLE, back.getVisibility());
        Browse.tap(back);
        assertTrue(host.isFinishing());
    }
}
