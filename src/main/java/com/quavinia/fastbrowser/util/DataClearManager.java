/*
 * Measures and empties the internal and external cache folders. The size is reported in megabytes
 * with one decimal, for example 1572864 bytes gives 1.5M.
 */
package com.quavinia.fastbrowser.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class DataClearManager {

  public static String getTotalCacheSize(Context context) {
    long size = 0;
    for (File dir : cacheDirs(context)) {
      size += sizeOf(dir);
    }
    return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
  }

  public static void clearAllCache(Context context) {
    for (File dir : cacheDirs(context)) {
      clear(dir);
    }
  }

  private static File[] cacheDirs(Context context) {
    // getExternalCacheDir can be null when external storage is unavailable; both helpers treat
    // null as nothing.
    return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
  }

  private static long sizeOf(File file) {
    if (file == null) {
      return 0;
    }
    File[] files = file.listFiles();
    if (files == null) {
      // Plain files, and folders that cannot be listed, count their own length.
      return file.length();
    }
    long size = 0;
    for (File child : files) {
      size += sizeOf(child);
    }
    return size;
  }

  private static void clear(File dir) {
    File[] files = dir == null ? null : dir.listFiles();
    if (files != null) {
      for (File file : files) {
        clear(file);
        // Children are cleared first, so each folder is empty when it is deleted; the cache
        // folders themselves are kept.
        file.delete();
      }
    }
  }
}
