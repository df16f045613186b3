// Stand-in for LitePal's UpdateOrDeleteCallback: told how many rows deleteAllAsync removed.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
