/*
 * One shared manager, made when the class loads and returned by get.
 */
package com.quavinia.fastbrowser.config;

import com.bytedance.sdk.openadsdk.TTAdManager;

public class TTAdManagerHolder {

  private static final TTAdManager manager = new TTAdManager();

  public static TTAdManager get() {
    return manager;
  }
}
