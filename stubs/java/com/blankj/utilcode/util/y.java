// Stand-in for utilcode's ToastUtils (shrunk name y): a short toast.
// Hands on to android.widget.Toast on the application context, on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class y {
    public static void a(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(s.app(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> a(text));
        }
    }
}
