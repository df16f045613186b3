// Stand-in for utilcode's SPUtils (shrunk name s): a string key-value store.
// Hands on to the application's SharedPreferences "spUtils"; the application is found as
// utilcode finds it, through ActivityThread.currentApplication() by reflection.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class s {
    private static final s INSTANCE = new s();

    public static s a() {
        return INSTANCE;
    }

    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    // Looked up on every call, so a new application (a new test) gets its own store.
    private static SharedPreferences sp() {
        return app().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public void a(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String b(String key) {
        return b(key, "");
    }

    public String b(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public void c(String key) {
        sp().edit().remove(key).apply();
    }
}
