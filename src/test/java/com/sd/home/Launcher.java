/*
 * Robolectric script that starts the app at the splash screen against the shared test API server
 * and waits for the splash to launch its next activity. It builds MainActivity from that same
 * intent, then switches the pager to each of the five tabs in turn and renders the decor view. It
 * checks nothing except that each wait finishes within its time limit.
 */
package com.sd.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sd.home.ui.activity.MainActivity;
import com.sd.home.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The run command (README): starts the app the way it runs here, against the server stand-in, and
 * saves a picture of each tab under target/. Not part of the test run (surefire picks *Test only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launcher {
    @Test
    public void run() throws Exception {
        // Calling server() starts the server if needed and sets the home.api system property,
        // before the splash activity is built.
        System.out.println("server stand-in at " + TestSupport.server().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // With these permissions granted, the app's permission checks report location and storage
        // as allowed.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("started " + splash.getClass().getSimpleName());
        // A one-element array lets the lambda store the intent it finds, because locals captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // Runs the main looper in a polling loop until the splash starts another activity, for up
        // to 10 seconds.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        System.out.println("version check done, next screen: " + next[0].getComponent().getClassName());
        // Reusing the captured intent gives MainActivity whatever extras the splash put on it.
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        int[] tabs = {R.id.main_tab_index, R.id.main_tab_classify, R.id.main_tab_example, R.id.main_tab_information, R.id.main_tab_mine};
        for (int tab = 0; tab < tabs.length; tab++) {
            pager.setCurrentItem(tab, false);
            // A condition that is already true skips the loop and idles the main looper once, so
            // the page change is processed before drawing.
            TestSupport.waitUntil(() -> true);
            View root = main.getWindow().getDecorView();
            // 1080x1920 px matches the w360dp-h640dp xxhdpi qualifier at 3 px per dp (360*3,
            // 640*3), and the view is measured and laid out by hand before it is drawn.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            String file = "target/tab-" + tab + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The label is read from the tab view at the same index, so tabs[] must list the tabs
            // in the pager's page order.
            System.out.println("tab " + tab + " (" + ((TextView) main.findViewById(tabs[tab])).getText() + ") saved as " + file);
        }
    }
}
