// Stand-in for LitePal's LitePal entry class (initialize, where(...).find, deleteAll, deleteAllAsync).
// Hands on to android.database.sqlite.SQLiteDatabase through org.litepal.crud.Tables; condition values are
// always bound as selection arguments.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.Tables;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        Tables.init(context);
    }

    // conditions[0] is the where clause ("uuid = ?"), the rest are its arguments.
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.open(modelClass).delete(Tables.name(modelClass), clause(conditions), args(conditions));
    }

    // Deletes on the calling thread; listen delivers the number of rows deleted later on the main thread.
    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(deleteAll(modelClass, conditions));
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> list = new ArrayList<>();
            try (Cursor cursor = Tables.open(modelClass).query(Tables.name(modelClass), null,
                    clause(conditions), args(conditions), null, null, "id")) {
                while (cursor.moveToNext()) {
                    list.add(Tables.read(cursor, modelClass));
                }
            }
            return list;
        }
    }

    public static class UpdateOrDeleteExecutor {
        private final int rowsAffected;

        UpdateOrDeleteExecutor(int rowsAffected) {
            this.rowsAffected = rowsAffected;
        }

        public void listen(UpdateOrDeleteCallback callback) {
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(rowsAffected));
        }
    }
}
