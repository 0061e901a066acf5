/*
 * Typed reads and writes on the app's default SharedPreferences, reached through FastApp so
 * callers need no Context.
 */
package com.quavinia.fastbrowser.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quavinia.fastbrowser.FastApp;

public class SPUtils {

  private static SharedPreferences preferences() {
    return PreferenceManager.getDefaultSharedPreferences(FastApp.getInstance());
  }

  public static String getString(String key, String defValue) {
    return preferences().getString(key, defValue);
  }

  /**
   * Reading a key that was stored with another type throws ClassCastException.
   */
  public static int getInt(String key, int defValue) {
    return preferences().getInt(key, defValue);
  }

  public static boolean getBoolean(String key, boolean defValue) {
    return preferences().getBoolean(key, defValue);
  }

  public static void put(String key, String value) {
    // apply updates memory at once and writes to disk in the background, so a read right after
    // sees the new value.
    preferences().edit().putString(key, value).apply();
  }

  public static void put(String key, int value) {
    preferences().edit().putInt(key, value).apply();
  }

  public static void put(String key, boolean value) {
    preferences().edit().putBoolean(key, value).apply();
  }
}
