package com.sd.home.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.home.R;
import com.sd.home.ui.activity.FragmentActivity;
import com.sd.home.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The classify screen, as a tab and opened from a home tile. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {
    // flat index of each group's title in the right list (classify_data.json: 6,5,4,4,5,4,5,4,4,4 items)
    private static final int[] TITLE = {0, 7, 13, 18, 23, 29, 34, 40, 45, 50};

    @Test
    public void tabListsGroupsAndKeepsBothSidesInStep() {
        MainActivity main = Browse.main();
        Browse.tap(main.findViewById(R.id.main_tab_classify));
        View page = Browse.tab(main, 1);
        RecyclerView left = page.findViewById(R.id.classify_left_recycler_view);
        RecyclerView right = page.findViewById(R.id.classify_right_recycler_view);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.navigation_bar_left_back_box).getVisibility());
        assertEquals("保洁清洗", ((TextView) Browse.row(left, 0).findViewById(R.id.item_left_classify_title)).getText());
        assertEquals(55, right.getAdapter().getItemCount());
        GridLayoutManager grid = (GridLayoutManager) right.getLayoutManager();
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(TITLE[1]));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(TITLE[1] + 1));
        assertEquals("家电维修", ((TextView) Browse.row(right, TITLE[1])).getText());
        assertEquals(0, selected(left));

        // scrolling the right list moves the left selection (through the pinned-title decoration)
        dragTo(right, TITLE[2] + 1);
        assertEquals(2, selected(left));

        // tapping a left title brings its group to the top of the right list
        Browse.tap(Browse.row(left, 5).findViewById(R.id.item_left_classify_box));
        assertEquals(5, selected(left));
        assertEquals(TITLE[5], grid.findFirstVisibleItemPosition());
        frame(right);
        // the first drag after the tap into another group moves the selection, and each later one, down and up
        dragTo(right, TITLE[6] + 1);
        assertEquals(6, selected(left));
        dragTo(right, TITLE[5] + 1);
        assertEquals(5, selected(left));

        // an item needs a login, then opens the booking screen with that item
        View item = Browse.row(right, TITLE[5] + 1).findViewById(R.id.item_right_context_box);
        assertEquals("LoginActivity", Browse.target(Browse.tap(item)));
        assertEquals(main.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        Browse.login(true);
        Intent details = Browse.tap(item);
        assertEquals("ClassifyDetailsActivity", Browse.target(details));
        assertTrue(details.getStringExtra("data"), details.getStringExtra("data").contains("\"tag\":\"5\""));

        // the last group's title cannot reach the top: the selection stays on the tapped group
        left.scrollToPosition(9);
        Browse.idle();
        Browse.tap(Browse.row(left, 9).findViewById(R.id.item_left_classify_box));
        frame(right);
        assertEquals(9, selected(left));
    }

    @Test
    public void homeTileOpensItsGroupAndBackFinishes() {
        FragmentActivity host = Browse.host(6, 0);
        RecyclerView left = host.findViewById(R.id.classify_left_recycler_view);
        RecyclerView right = host.findViewById(R.id.classify_right_recycler_view);
        assertEquals(6, selected(left));
        assertEquals(TITLE[6], ((GridLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());

        View back = host.findViewById(R.id.navigation_bar_left_back_box);
        assertEquals(View.VISIBLE, back.getVisibility());
        Browse.tap(back);
        assertTrue(host.isFinishing());
    }

    /** One frame (the test window is not drawn by itself): the pinned-title decoration runs. */
    private static void frame(RecyclerView right) {
        right.draw(new Canvas(Bitmap.createBitmap(right.getWidth(), right.getHeight(), Bitmap.Config.ARGB_8888)));
        Browse.idle();
    }

    /** Drags the right list in small steps, a frame each, until the given row is its top row. */
    private static void dragTo(RecyclerView right, int position) {
        GridLayoutManager grid = (GridLayoutManager) right.getLayoutManager();
        for (int i = 0; i < 500 && grid.findFirstVisibleItemPosition() != position; i++) {
            right.scrollBy(0, grid.findFirstVisibleItemPosition() < position ? 10 : -10);
            frame(right);
        }
        assertEquals(position, grid.findFirstVisibleItemPosition());
    }

    private static int selected(RecyclerView left) {
        int found = -1;
        for (int i = 0; i < left.getChildCount(); i++) {
            View row = left.getChildAt(i);
            if (row.findViewById(R.id.item_left_classify_view).getVisibility() == View.VISIBLE) {
                found = left.getChildAdapterPosition(row);
            }
        }
        return found;
    }
}
