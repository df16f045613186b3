// Stand-in for utilcode's GsonUtils (shrunk name i): object <-> JSON.
// Hands on to Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class i {
    private static final Gson GSON = new Gson();

    public static String a(Object object) {
        return GSON.toJson(object);
    }

    // null for null, empty or malformed input.
    public static <T> T a(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
