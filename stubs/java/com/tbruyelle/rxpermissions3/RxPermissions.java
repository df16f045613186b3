// Stand-in for RxPermissions. requestEachCombined(...): one Permission for all
// the permissions asked, granted only when every one is. Hands on to
// ContextCompat.checkSelfPermission at subscription; the device prompt is not rebuilt, so a
// permission not yet granted counts as denied.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return new Permission(granted);
        });
    }
}
