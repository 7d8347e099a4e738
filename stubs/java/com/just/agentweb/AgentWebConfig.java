// Stand-in for the web view helper library's settings class: only the disk cache clean-up, done
// as plain file deletion in the app's cache folder.
package com.just.agentweb;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

public class AgentWebConfig {
    private static final String[] CACHE_DIRS = {"org.chromium.android_webview", "WebView"};

    public static void clearDiskCache(Context context) {
        for (String name : CACHE_DIRS) {
            delete(new File(context.getCacheDir(), name));
        }
    }

    private static void delete(File file) {
        File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
