/*
 * Measures and empties the app's internal and external cache folders by walking them recursively.
 * A missing external cache counts as zero bytes and is skipped when clearing.
 */
package im.royal.acroyalwallet.wallet.setting.p;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: the internal cache folder and the external one when there is one.
 */
public class DataCleanManager {

    /**
     * The cache size as text, e.g. "0.0KB", "1.2MB".
     */
    public static String getTotalCacheSize(Context context) {
        // Sums both folders in bytes; a null from getExternalCacheDir() adds 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Units step by 1024. For example, 1,572,864 bytes is 1536.0 KB, which is not under 1024,
        // so the result is 1.5MB. Locale.US keeps the decimal separator a dot.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles() returns null for a plain file, so the file's own length is counted.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes everything inside dir but keeps dir itself.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete() fails on a non-empty folder; a
            // failed delete is ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
