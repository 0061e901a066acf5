/*
 * Short toasts through the application context, so any code can show one.
 */
package com.quavinia.fastbrowser.util;

import android.widget.Toast;

import com.quavinia.fastbrowser.FastApp;

public class ToastUtil {

  public static void showToast(String text) {
    Toast.makeText(FastApp.getInstance(), text, Toast.LENGTH_SHORT).show();
  }
}
