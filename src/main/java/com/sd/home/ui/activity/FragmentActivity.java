/*
 * Hosts one fragment chosen by the "class_type" extra and answers a sticky event-bus request with
 * the "position" extra it was started with. startActivity packs both values, initView adds the
 * chosen fragment into R.id.layout_fragment, and receiveStickyEvent replies to code 2020 with code
 * 2021.
 */
package com.sd.home.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.sd.home.R;
import com.sd.home.ui.fragment.ExampleFragment;
import com.sd.home.ui.fragment.classify.fragment.ClassifyFragment;
import com.winks.utils.base.BaseActivity;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtils;

public class FragmentActivity extends BaseActivity {
    /**
     * Intent key for the fragment choice; "position" is used as a plain literal instead.
     */
    private static final String CLASS_TYPE = "class_type";

    public static void startActivity(Activity activity, int position, int type) {
        Intent intent = new Intent(activity, FragmentActivity.class);
        intent.putExtra("position", position);
        intent.putExtra(CLASS_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_fragment;
    }

    @Override
    protected void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Type 0 or a missing extra selects ClassifyFragment; any other value, such as 1 or -1,
        // selects ExampleFragment.
        transaction.add(R.id.layout_fragment, getIntent().getIntExtra(CLASS_TYPE, 0) == 0 ?
                ClassifyFragment.newInstance(false) : ExampleFragment.newInstance(false));
        // Uses add rather than replace, so the fragment is placed on top of whatever the container
        // already holds.
        transaction.commit();
    }

    @Override
    protected boolean isRegisterEvenetBus() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        super.receiveStickyEvent(event);
        // Only event 2020 is answered. The reply is a 2021 event carrying the start position, or
        // -1 if none was passed, and then EventBusUtils.removeStickyEvent is called with the received event.
        if (event.getCode() == 2020) {
            EventBusUtils.postSticky(new Event(2021, getIntent().getIntExtra("position", -1)));
            EventBusUtils.removeStickyEvent(event);
        }
    }
}
