/*
 * Stand-in for the ImmersionBar library, which no registry here serves: only the members that
 * the app calls. A transparent status bar over the screen, the title bar padded below it.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

public class ImmersionBar {

  private final Activity activity;
  private View titleBar;
  private boolean darkFont;

  private ImmersionBar(Activity activity) {
    this.activity = activity;
  }

  public static ImmersionBar with(Activity activity) {
    return new ImmersionBar(activity);
  }

  public ImmersionBar titleBar(View view) {
    titleBar = view;
    return this;
  }

  public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
    darkFont = isDarkFont;
    return this;
  }

  public void init() {
    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    Resources resources = activity.getResources();
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    if (titleBar != null && id != 0) {
      // This stub replaces the view's whole padding with only the status bar height at the top,
      // while ImmersionBar adds that height to the padding the view already has.
      titleBar.setPadding(0, resources.getDimensionPixelSize(id), 0, 0);
    }
  }
}
