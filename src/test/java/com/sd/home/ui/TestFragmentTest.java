/*
 * Hosts TestFragment in a plain AppCompatActivity and checks that its text is empty after the
 * fragment is added, and shows the name given to newInstance only once setUserVisibleHint(true) is
 * called.
 */
package com.sd.home.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sd.home.R;
import com.sd.home.ui.fragment.TestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TestFragment shows the name it was made with once it is visible. */
@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {
    @Test
    public void showsItsNameWhenVisible() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestFragment fragment = TestFragment.newInstance("案例");
        // commitNow creates the fragment's view at once, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView text = fragment.getView().findViewById(R.id.fragment_test_text);
        // Being added and shown is not enough: the name waits for the visibility hint.
        assertEquals("", text.getText().toString());
        fragment.setUserVisibleHint(true);
        assertEquals("案例", text.getText().toString());
    }
}
