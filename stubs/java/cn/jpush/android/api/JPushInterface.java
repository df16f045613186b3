// Stand-in for JPush's JPushInterface. The push service is not rebuilt: both calls are no-ops
// (there is no push server), kept so the application starts as written.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
