package com.sd.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sd.home.server.ApiServer;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: one server stand-in for the JVM, with the setting pointed at it, and a wait that
 * runs the main looper while the app's requests come back from their IO threads.
 */
public final class TestSupport {
    private static ApiServer server;

    private TestSupport() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty("home.api", server.baseUrl());
        return server;
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
