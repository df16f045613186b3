/*
 * Thin static wrappers that post Event objects to greenrobot EventBus's default bus as sticky
 * events, and remove them again.
 */
package com.winks.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts and removes sticky events.
 */
public class EventBusUtils {
    public static void postSticky(Event event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(Event event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
