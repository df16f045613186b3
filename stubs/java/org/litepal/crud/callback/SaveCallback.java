// Stand-in for LitePal's SaveCallback: told whether saveAsync stored the row.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
