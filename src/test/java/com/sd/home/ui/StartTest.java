/*
 * Starts SplashActivity against TestSupport's server and polls until it starts the next activity.
 * It checks that this is MainActivity and that the splash is finishing. MainActivity is then built
 * from that same intent, and its ViewPager must have five pages whose fragments are, in order,
 * Index, Classify, Example, Information and Mine.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.sd.home.R;
import com.sd.home.TestSupport;
import com.sd.home.ui.activity.MainActivity;
import com.sd.home.ui.activity.SplashActivity;
import com.sd.home.ui.base.BaseApplication;
import com.sd.home.ui.fragment.ExampleFragment;
import com.sd.home.ui.fragment.IndexFragment;
import com.sd.home.ui.fragment.InformationFragment;
import com.sd.home.ui.fragment.MineFragment;
import com.sd.home.ui.fragment.classify.fragment.ClassifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashChecksVersionThenOpensMainWithFiveTabs() {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // The application under test is BaseApplication, so any setup it does at start-up is in
        // place for the splash.
        assertTrue(app instanceof BaseApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Polled because the splash starts Main only after its version check answers.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        Class<?>[] tabs = {IndexFragment.class, ClassifyFragment.class, ExampleFragment.class,
                InformationFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Relies on the fragment manager listing the five tab fragments in pager order once
            // setup has run.
            assertEquals(tabs[i], main.getSupportFragmentManager().getFragments().get(i).getClass());
        }
    }
}
