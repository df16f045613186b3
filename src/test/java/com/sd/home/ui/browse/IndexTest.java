/*
 * Checks the home tab: its title, the eight tiles and their icons, the city label fed by location
 * and geocoding, the login gate on each entry, where each entry leads once logged in, and the bar
 * shown when the header collapses. Geo replaces Geocoder for the whole class with one fixed
 * address. Whether the label shows that city or the location error therefore depends only on the
 * granted permission and the last known GPS fix a test sets. page() finds banner pages by their
 * bar colour after moving the pager, because only pages near the current one are attached.
 */
package com.sd.home.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.sd.home.R;
import com.sd.home.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The home tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = IndexTest.Geo.class)
public class IndexTest {
    /**
     * Robolectric shadow: every getFromLocation call returns this single address, whatever the
     * coordinates or the max count.
     */
    @Implements(Geocoder.class)
    public static class Geo {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("浙江省");
            a.setLocality("杭州市");
            a.setSubLocality("西湖区");
            a.setThoroughfare("文三路");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void homeShowsTitleTilesAndTheFixedCity() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission and the fix below are what turn the label into a city;
        // failedFixAndMapPickShowInTheLabel sets neither and expects the error text.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.13);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        View home = Browse.tab(Browse.main(), 0);

        assertEquals(app.getString(R.string.app_name),
                ((TextView) home.findViewById(R.id.index_navigation_bar_title)).getText().toString());
        assertEquals("杭州市", ((TextView) home.findViewById(R.id.index_navigation_bar_left_desc)).getText().toString());
        assertEquals("杭州市", SPUtils.getInstance().getString("city"));
        // The saved address is province, city, district and street of the Geo address joined with
        // no separator.
        assertEquals("浙江省杭州市西湖区文三路", SPUtils.getInstance().getString("address"));

        RecyclerView tiles = home.findViewById(R.id.index_classify_recycler_view);
        assertEquals(8, tiles.getAdapter().getItemCount());
        int[] icons = {R.mipmap.ic_index_classify_one, R.mipmap.ic_index_classify_two, R.mipmap.ic_index_classify_three,
                R.mipmap.ic_index_classify_frou, R.mipmap.ic_index_classify_five, R.mipmap.ic_index_classify_six,
                R.mipmap.ic_index_classify_seven, R.mipmap.ic_index_classify_eight};
        for (int i = 0; i < 8; i++) {
            ImageView img = Browse.row(tiles, i).findViewById(R.id.item_index_classify_img);
            // Tile images are set asynchronously, so each one is waited for before its pixels are
            // read.
            com.sd.home.TestSupport.waitUntil(() -> img.getDrawable() != null);
            // Checks order as well as content: tile i must show icons[i], judged by centre().
            assertEquals("tile " + i, centre(app.getDrawable(icons[i])), centre(img.getDrawable()));
        }
    }

    @Test
    public void failedFixAndMapPickShowInTheLabel() {
        MainActivity main = Browse.main();
        TextView label = Browse.tab(main, 0).findViewById(R.id.index_navigation_bar_left_desc);
        // No permission or fix is set in this test, so the location error text is expected.
        assertEquals(main.getString(R.string.location_error), label.getText().toString());

        Browse.login(true);
        // The label is tapped while logged in so that it starts the map screen; its Intent is
        // passed back to receiveResult, which routes the result to the request that started it.
        Intent map = Browse.tap(label);
        Intent picked = new Intent().putExtra("data", "{\"city\":\"苏州市\",\"address\":\"姑苏区干将路\",\"name\":\"观前街\"}");
        // The extra data is JSON with city, address and name; the label takes city, and the saved
        // address is address followed by name (姑苏区干将路 + 观前街).
        shadowOf(main).receiveResult(map, 201, picked);
        Browse.idle();
        assertEquals("苏州市", label.getText().toString());
        assertEquals("姑苏区干将路观前街", SPUtils.getInstance().getString("address"));
    }

    @Test
    public void everyEntryAsksForLoginFirst() {
        View home = Browse.tab(Browse.main(), 0);
        RecyclerView tiles = home.findViewById(R.id.index_classify_recycler_view);
        // the three handlers: tiles, banner, boxes and label
        View[] entries = {Browse.row(tiles, 2).findViewById(R.id.item_index_classify_box), page(home, -1),
                home.findViewById(R.id.index_example_img_box)};
        // Resetting before each tap makes the toast check see that entry's toast, not one left
        // from the previous entry.
        for (View v : entries) {
            ShadowToast.reset();
            assertEquals("LoginActivity", Browse.target(Browse.tap(v)));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_login_first),
                    ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void loggedInEntriesOpenTheirScreens() {
        Browse.login(true);
        View home = Browse.tab(Browse.main(), 0);
        RecyclerView tiles = home.findViewById(R.id.index_classify_recycler_view);
        // For rows with "-" there is no such extra, so getIntExtra gives its default -9, which is
        // the expected value; purple and yellow banner bars pick pager_code 0 and 1.
        Object[][] cases = { // view, screen, extra, value (and class_type for FragmentActivity)
                {Browse.row(tiles, 5).findViewById(R.id.item_index_classify_box), "FragmentActivity", "position", 5, 0},
                {page(home, -1), "FragmentActivity", "position", 1, 0},
                {home.findViewById(R.id.index_example_img_box), "FragmentActivity", "position", -1, 1},
                {home.findViewById(R.id.index_reconnaissance_box), "ProspectActivity", "pager_code", 0, 0},
                {home.findViewById(R.id.index_other_box_02), "ProspectActivity", "pager_code", 1, 0},
                {page(home, home.getContext().getColor(R.color.colorPurple_83AFFB)), "ProspectActivity", "pager_code", 0, 0},
                {page(home, home.getContext().getColor(R.color.colorYellow_FDDB76)), "ProspectActivity", "pager_code", 1, 0},
                {home.findViewById(R.id.index_other_box_01), "OtherActivity", "-", -9, 0},
                {home.findViewById(R.id.index_navigation_bar_left_desc), "MapActivity", "-", -9, 0}};
        for (Object[] c : cases) {
            Intent i = Browse.tap((View) c[0]);
            assertEquals(c[1], Browse.target(i));
            assertEquals(c[3], i.getIntExtra((String) c[2], -9));
            // A missing class_type reads as 0, so only the cases page expects a non-zero value
            // (1).
            assertEquals(c[4], i.getIntExtra("class_type", 0));
        }
    }

    @Test
    public void collapsedHeaderShowsTheCustomBar() {
        View home = Browse.tab(Browse.main(), 0);
        View bar = home.findViewById(R.id.layout_navigation_bar_box);
        assertEquals(View.GONE, bar.getVisibility());
        ((AppBarLayout) home.findViewById(R.id.index_head_app_bar)).setExpanded(false, false);
        Browse.idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Once collapsed, the toolbar inside the header must have been given a positive height.
        assertTrue(home.findViewById(R.id.index_header_too_bar).getLayoutParams().height > 0);
        ((AppBarLayout) home.findViewById(R.id.index_head_app_bar)).setExpanded(true, false);
        Browse.idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    private static int centre(android.graphics.drawable.Drawable d) { // each icon is a disc of its own colour
        android.graphics.Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Reads the pixel at (width / 2, height / 2); the cast throws ClassCastException for a
        // drawable that is not a BitmapDrawable.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The banner page whose bar has this colour (-1: the first page, which has a drawable bar), brought on screen. */
    private static View page(View home, int color) {
        // Child 0 of the banner is taken as its ViewPager, which is the first child BGABanner
        // adds.
        androidx.viewpager.widget.ViewPager pager =
                (androidx.viewpager.widget.ViewPager) ((ViewGroup) home.findViewById(R.id.index_banner)).getChildAt(0);
        // Moves to positions 0, 1 and 2 in turn and scans the attached children each time, so
        // three pages are expected.
        for (int n = 0; n < 3; n++) {
            pager.setCurrentItem(n, false);
            Browse.idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                View p = pager.getChildAt(c);
                android.graphics.drawable.Drawable bg = p.findViewById(R.id.layout_index_banner_bar).getBackground();
                boolean plain = bg instanceof ColorDrawable;
                // With -1 the match is any bar whose background is not a ColorDrawable; any other
                // value needs a ColorDrawable of exactly that ARGB value, so opaque white (also
                // -1) could not be searched for.
                if (color == -1 ? !plain : plain && ((ColorDrawable) bg).getColor() == color) {
                    return p;
                }
            }
        }
        // Reached when no attached page matched at any of the three positions.
        throw new AssertionError("no banner page");
    }
}
