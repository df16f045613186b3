// Stand-in for LitePal's LitePalSupport (the base of stored beans): assignBaseObjId, saveAsync().listen.
// Hands on to android.database.sqlite.SQLiteDatabase through Tables: insert when the bean has no row id
// yet, else update its row; values go in as ContentValues.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.callback.SaveCallback;

public class LitePalSupport {
    long baseObjId;

    protected void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    // Runs on the calling thread; listen delivers the result.
    public SaveExecutor saveAsync() {
        boolean success;
        try {
            SQLiteDatabase db = Tables.open(getClass());
            String table = Tables.name(getClass());
            if (baseObjId > 0 && db.update(table, Tables.values(this), "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                success = true;
            } else {
                long id = db.insert(table, null, Tables.values(this));
                success = id != -1;
                if (success) baseObjId = id;
            }
        } catch (RuntimeException e) {
            success = false;
        }
        return new SaveExecutor(success);
    }

    public static class SaveExecutor {
        private final boolean success;

        SaveExecutor(boolean success) {
            this.success = success;
        }

        public void listen(SaveCallback callback) {
            if (callback != null) callback.onFinish(success);
        }
    }
}
