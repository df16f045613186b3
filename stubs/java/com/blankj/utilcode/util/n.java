// Stand-in for utilcode's MetaDataUtils.getMetaDataInApp (shrunk name n).
// Hands on to PackageManager: the application's <meta-data> read with GET_META_DATA;
// "" when the key is absent.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class n {
    public static String a(String key) {
        Application app = s.app();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
