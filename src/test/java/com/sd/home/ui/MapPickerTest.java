/*
 * Tests MapActivity, the address picker, with a shadowed Geocoder whose results are whatever the
 * test puts into the static PLACES list. Each test first sets a last-known GPS location,
 * optionally grants location permission, and clears PLACES. It then adds places, opens the picker
 * and lays out its RecyclerView at a fixed size so rows exist to inspect. One test follows the
 * booking page's request through the picker's result code 201 to the address and city the booking
 * page shows and stores. The others cover refused permission, the empty list, the confirm button
 * and releasing the orientation sensor.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.sd.home.R;
import com.sd.home.ui.activity.ClassifyDetailsActivity;
import com.sd.home.ui.activity.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The address picker and its answer to the booking pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapPickerTest.PlacesGeocoder.class)
public class MapPickerTest {

    /** Every Geocoder answers with the places the test sets. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Static, so every Geocoder instance shares it. The location setup helper below clears it,
         * and place adds to it.
         */
        static final List<Address> PLACES = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Returns a copy of every set place, whatever the coordinates or max, so the activity
            // never holds the shared list itself.
            return new ArrayList<>(PLACES);
        }
    }

    /**
     * The feature name becomes the row title. As the first test shows, the booking page joins
     * address line and name, so "人民大道2号" plus "人民广场" reads "人民大道2号人民广场". The locality is what ends
     * up stored as "city".
     */
    private static void place(String name, String line) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setLocality("上海市");
        PlacesGeocoder.PLACES.add(a);
    }

    /**
     * With permitted false, no permission is granted and the picker shows its permission toast
     * instead of a list.
     */
    private static void fix(boolean permitted) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (permitted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        // Gives the last-known location a current timestamp.
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Cleared after the location is set so each test starts with no places and adds its own.
        PlacesGeocoder.PLACES.clear();
    }

    private static RecyclerView list(Activity map) {
        // Idling runs the picker's posted work, such as search results and adapter updates, before
        // its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = map.findViewById(R.id.map_view_recycler_view);
        // A RecyclerView creates child views only when measured and laid out. Without the exact
        // 1080×1920 pass, getChildCount stays 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static TextView title(RecyclerView rv, int row) {
        return rv.getChildAt(row).findViewById(R.id.item_map_search_title);
    }

    @Test
    public void pickedPlaceReturnsToBookingPage() {
        fix(true);
        place("人民公园", "人民路1号");
        place("人民广场", "人民大道2号");
        // Removes any saved address so the values checked at the end can only come from this pick.
        SPUtils.getInstance().remove("address");
        ClassifyDetailsActivity details = BookingTest.openItem();
        BookingTest.click(details, R.id.classify_details_site);
        // The booking page's site row starts the picker for a result. The picker is built from
        // that same intent so its result can be fed back.
        Intent request = shadowOf(details).getNextStartedActivityForResult().intent;
        MapActivity map = Robolectric.buildActivity(MapActivity.class, request).setup().get();

        RecyclerView rv = list(map);
        assertEquals(2, rv.getChildCount());
        assertEquals("人民公园", title(rv, 0).getText().toString());
        int blue = map.getResources().getColor(R.color.colorBlue);
        // The first row is selected by default and shown in colorBlue.
        assertEquals(blue, title(rv, 0).getCurrentTextColor());

        // Clicking a row both moves the selection and answers at once with result 201, which
        // finishes the picker.
        rv.getChildAt(1).findViewById(R.id.item_map_search_box).performClick();
        list(map);
        assertEquals(blue, title(rv, 1).getCurrentTextColor());
        assertTrue(title(rv, 0).getCurrentTextColor() != blue);
        assertEquals(201, shadowOf(map).getResultCode());
        assertTrue(map.isFinishing());
        Intent result = shadowOf(map).getResultIntent();
        // The chosen place comes back as PoiInfo JSON under "data".
        PoiInfo poi = GsonUtils.fromJson(result.getStringExtra("data"), PoiInfo.class);
        assertEquals("人民广场", poi.name);

        // Feeds the picker's result into the booking page as the framework would. The page then
        // shows and stores address line plus name, and stores the city.
        shadowOf(details).receiveResult(request, 201, result);
        assertEquals("人民大道2号人民广场", BookingTest.text(details, R.id.classify_details_site));
        assertEquals("人民大道2号人民广场", SPUtils.getInstance().getString("address"));
        assertEquals("上海市", SPUtils.getInstance().getString("city"));
    }

    @Test
    public void confirmReturnsSelectedRowEmptyViewAndRefusedPermission() {
        fix(false);
        MapActivity refused = Robolectric.buildActivity(MapActivity.class).setup().get();
        // Without location permission the picker only toasts open_location_premissions.
        assertEquals(refused.getString(R.string.open_location_premissions), ShadowToast.getTextOfLatestToast());

        fix(true);
        MapActivity empty = Robolectric.buildActivity(MapActivity.class).setup().get();
        RecyclerView rv = list(empty);
        // With no places the list has one child without a title view, which is the empty view.
        assertEquals(1, rv.getChildCount());
        assertNull(rv.getChildAt(0).findViewById(R.id.item_map_search_title));
        BookingTest.click(empty, R.id.navigation_bar_right_box); // nothing to confirm: the picker stays
        assertFalse(empty.isFinishing());

        place("人民公园", "人民路1号");
        // PLACES still holds one place, so the confirm button returns the default first row
        // without any click.
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        list(map);
        BookingTest.click(map, R.id.navigation_bar_right_box);
        assertEquals(201, shadowOf(map).getResultCode());
        assertEquals("人民公园", GsonUtils.fromJson(shadowOf(map).getResultIntent().getStringExtra("data"), PoiInfo.class).name);

        // a later search that finds the point but no places empties the list
        map = Robolectric.buildActivity(MapActivity.class).setup().get();
        rv = list(map);
        ReverseGeoCodeResult none = new ReverseGeoCodeResult();
        none.error = SearchResult.ERRORNO.NO_ERROR;
        // A result with NO_ERROR but no pois replaces the rows found from PLACES.
        map.onGetReverseGeoCodeResult(none);
        rv = list(map);
        assertEquals(1, rv.getChildCount());
        assertNull(rv.getChildAt(0).findViewById(R.id.item_map_search_title));
    }

    @Test
    public void closingStopsTheOrientationSensor() {
        fix(true);
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class);
        ShadowSensorManager sensors = shadowOf(map.get().getSystemService(SensorManager.class));
        // The orientation sensor must exist before setup so the activity can register a listener
        // for it while it is created.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        map.setup();
        assertEquals(1, sensors.getListeners().size());
        // By the end of destroy the listener is gone. Without that, the sensor would keep
        // reporting to a closed screen.
        map.pause().stop().destroy();
        assertTrue(sensors.getListeners().isEmpty());
    }
}
