package com.winks.utils.b;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts and removes sticky events.
 */
public class b_2 {
    public static void a(a_2 event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void b(a_2 event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
