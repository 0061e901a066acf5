/*
 * Keeps the running Application in a static so helpers without a Context can use it, and
 * initializes xUtils.
 */
package com.quavinia.fastbrowser;

import android.app.Application;

import org.xutils.x;

public class FastApp extends Application {

  private static FastApp instance;

  public static FastApp getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    x.Ext.init(this);
  }
}
