/*
 * Shared helpers that start screens under Robolectric and drive them. Each start (host, main,
 * mainController) first clears the process-wide default EventBus, then builds and sets up the
 * activity and drains the main looper so that posted work has run before views are read. tap
 * empties the queue of started activities before clicking, so the Intent it returns comes from
 * that click alone.
 */
package com.sd.home.ui.browse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sd.home.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the browsing tests: a fresh event bus per test (it outlives the app), the main screen, taps. */
final class Browse {
    private Browse() {
    }

    private static void freshEventBus() {
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            // Nulls the static default instance so the next EventBus.getDefault() builds a new
            // bus, dropping subscribers left by an earlier test's activities.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** FragmentActivity as the home screen starts it. */
    static com.sd.home.ui.activity.FragmentActivity host(int position, int type) {
        freshEventBus();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.sd.home.ui.activity.FragmentActivity.class)
                .putExtra("position", position).putExtra("class_type", type);
        com.sd.home.ui.activity.FragmentActivity host =
                Robolectric.buildActivity(com.sd.home.ui.activity.FragmentActivity.class, i).setup().get();
        idle();
        return host;
    }

    static MainActivity main() {
        return mainController().get();
    }

    static ActivityController<MainActivity> mainController() {
        freshEventBus();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return c;
    }

    static View tab(MainActivity main, int index) {
        Fragment f = main.getSupportFragmentManager().getFragments().get(index);
        return f.getView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void login(boolean in) {
        SPUtils.getInstance().put("user_id", in ? "7" : "");
    }

    /** Taps the view and returns the activity it started (null if none). */
    static Intent tap(View v) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        v.performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws unless the row is on screen; callers scroll first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String target(Intent i) {
        // Keeps only what follows the last dot, so com.sd.home.ui.activity.LoginActivity becomes
        // LoginActivity; a null Intent (nothing started) throws.
        return i.getComponent().getClassName().replaceAll(".*\\.", "");
    }
}
