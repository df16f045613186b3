// Stand-in for AgentWeb's AgentWebConfig.clearDiskCache: empties the application's cache folder
// (where the WebView keeps its disk cache), as AgentWeb does. Hands on to java.io.File.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        clearFolder(context.getCacheDir());
    }

    private static void clearFolder(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) clearFolder(file);
            file.delete();
        }
    }
}
