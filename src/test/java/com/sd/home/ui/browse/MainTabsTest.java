/*
 * Drives MainActivity's five bottom tabs in a single test. Tapping a tab moves the ViewPager to
 * the same index and marks only that tab selected. A page's list gets its adapter only when the
 * page is first shown. A user is then saved while Mine is on screen, and a pause and resume of the
 * activity must make Mine show the new nickname.
 */
package com.sd.home.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sd.home.R;
import com.sd.home.request.bean.UserBean;
import com.sd.home.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The five tabs, lazy loading on first show, Mine redrawn on resume. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Test
    public void tabsSwitchPagesAndEachLoadsWhenFirstShown() {
        ActivityController<MainActivity> controller = Browse.mainController();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        int[] tabs = {R.id.main_tab_index, R.id.main_tab_classify, R.id.main_tab_example,
                R.id.main_tab_information, R.id.main_tab_mine};
        assertTrue(main.findViewById(tabs[0]).isSelected());
        // not shown yet: nothing loaded
        assertNull(((RecyclerView) Browse.tab(main, 2).findViewById(R.id.example_recycler_view)).getAdapter());
        assertNull(((RecyclerView) Browse.tab(main, 1).findViewById(R.id.classify_left_recycler_view)).getAdapter());

        // Each row holds a tab index, the list id on that page and the expected item count.
        int[][] lists = {{1, R.id.classify_left_recycler_view, 10}, {2, R.id.example_recycler_view, 3},
                {3, R.id.information_recycler_view, 6}};
        for (int[] l : lists) {
            Browse.tap(main.findViewById(tabs[l[0]]));
            assertEquals(l[0], pager.getCurrentItem());
            for (int i = 0; i < tabs.length; i++) {
                // Exactly one tab is selected: for tab 2 the flags are false, false, true, false,
                // false.
                assertEquals(i == l[0], main.findViewById(tabs[i]).isSelected());
            }
            assertEquals(l[2], ((RecyclerView) Browse.tab(main, l[0]).findViewById(l[1])).getAdapter().getItemCount());
        }

        Browse.tap(main.findViewById(R.id.main_tab_mine));
        TextView nick = Browse.tab(main, 4).findViewById(R.id.mine_nick_name);
        assertEquals(main.getString(R.string.no_login_tag), nick.getText().toString());
        UserBean user = new UserBean();
        user.setId(7);
        user.setNickName("小王");
        UserBean.save(user); // as the login screen does, while Mine is shown
        // The nickname changes after this pause and resume cycle, without switching tabs or
        // rebuilding the page.
        controller.pause().resume();
        assertEquals("小王", nick.getText().toString());
    }
}
