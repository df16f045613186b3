/*
 * Checks the recommend tab's list and the details screen it opens. Row 0 shows only its first box
 * and row 1 only its second. A tap on row 1 first leads to login with a toast, then, once logged
 * in, starts InformationDetailsActivity. That activity is built from the very Intent the tap
 * produced, and its text and date must match the tapped row, with an image drawable set.
 */
package com.sd.home.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.home.R;
import com.sd.home.ui.activity.InformationDetailsActivity;
import com.sd.home.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The recommend tab and its details screen. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    /**
     * Formatted with the JVM's default time zone instead of being written out, so the expected day
     * follows whatever zone the run uses.
     */
    private static final String DAY_2 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(1595293200000L));

    @Test
    public void listOpensDetailsOfTheTappedItemOnceLoggedIn() {
        MainActivity main = Browse.main();
        Browse.tap(main.findViewById(R.id.main_tab_information));
        RecyclerView list = Browse.tab(main, 3).findViewById(R.id.information_recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
        View first = Browse.row(list, 0);
        View second = Browse.row(list, 1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_information_one_box).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.item_information_two_box).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.item_information_one_box).getVisibility());
        // Row 1 shows the formatted day of that fixed timestamp, not a raw number.
        assertEquals(DAY_2, ((TextView) second.findViewById(R.id.item_information_two_time)).getText().toString());

        View box = second.findViewById(R.id.item_information_two_box);
        assertEquals("LoginActivity", Browse.target(Browse.tap(box)));
        assertEquals(main.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        Browse.login(true);
        Intent open = Browse.tap(box);
        assertEquals("InformationDetailsActivity", Browse.target(open));

        // Built from the exact Intent of the tap, so the extras reaching the details screen are
        // the ones the list put there.
        InformationDetailsActivity details = Robolectric.buildActivity(InformationDetailsActivity.class, open).setup().get();
        assertEquals(((TextView) second.findViewById(R.id.item_information_two_desc)).getText().toString(),
                ((TextView) details.findViewById(R.id.information_details_content)).getText().toString());
        assertEquals(DAY_2, ((TextView) details.findViewById(R.id.information_details_date)).getText().toString());
        // Only requires that some drawable is set, not which picture.
        assertNotNull(((ImageView) details.findViewById(R.id.information_details_img)).getDrawable());
    }
}
