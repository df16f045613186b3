// Part of the LitePal stand-in (no LitePal class of this name): maps a bean class to one SQLite table named
// after the class, with an id INTEGER PRIMARY KEY AUTOINCREMENT and one column per non-static, non-transient
// field of a text or whole-number type (lowercased field name), created on first use. Hands on to a
// SQLiteOpenHelper ("litepal.db") on the application given to LitePal.initialize.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Tables {
    private static Context context;
    private static SQLiteOpenHelper helper;

    private Tables() {
    }

    public static synchronized void init(Context c) {
        Context app = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        if (app == context) return;
        if (helper != null) helper.close();
        context = app;
        // The database version is fixed at 1 and onUpgrade does nothing, and open only runs CREATE
        // TABLE IF NOT EXISTS, so a table once made keeps its columns even when the bean gains
        // fields. LitePal instead alters its tables when the version set in litepal.xml rises.
        helper = new SQLiteOpenHelper(app, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    // The database with the table of this class made if missing.
    public static synchronized SQLiteDatabase open(Class<?> type) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(type))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(type)) {
            sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    public static String name(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    public static ContentValues values(Object bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(bean.getClass())) {
                Object v = f.get(bean);
                if (v == null) {
                    values.putNull(column(f));
                } else if (v instanceof String) {
                    values.put(column(f), (String) v);
                } else {
                    values.put(column(f), ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    // A new bean from the cursor's current row, made with its shortest constructor given default
    // arguments (as LitePal does for beans without a no-argument constructor), then filled field by field.
    public static <T> T read(Cursor cursor, Class<T> type) {
        try {
            Constructor<?> best = null;
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (!c.isSynthetic() && (best == null || c.getParameterTypes().length < best.getParameterTypes().length)) {
                    best = c;
                }
            }
            best.setAccessible(true);
            Class<?>[] params = best.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                args[i] = params[i].isPrimitive() ? Array.get(Array.newInstance(params[i], 1), 0) : null;
            }
            T bean = type.cast(best.newInstance(args));
            for (Field f : fields(type)) {
                int index = cursor.getColumnIndex(column(f));
                if (index < 0) continue;
                Class<?> t = f.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) f.set(bean, null);
                } else if (t == String.class) {
                    f.set(bean, cursor.getString(index));
                } else if (t == int.class || t == Integer.class) {
                    f.set(bean, cursor.getInt(index));
                } else {
                    f.set(bean, cursor.getLong(index));
                }
            }
            if (bean instanceof LitePalSupport) {
                ((LitePalSupport) bean).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName() + " from a row", e);
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    /**
     * Only String, int and long, boxed or not, map to a column. Fields of other types, such as
     * boolean, float, double or Date, are dropped by fields and never stored or read back, whereas
     * LitePal stores those types as well.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class) return "INTEGER";
        return null;
    }
}
