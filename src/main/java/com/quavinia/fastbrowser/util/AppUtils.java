/*
 * Turns search-box text into a URL and builds spring animations.
 */
package com.quavinia.fastbrowser.util;

import android.net.Uri;
import android.support.animation.SpringAnimation;
import android.util.Property;
import android.view.View;

import com.quavinia.browser.R;
import com.quavinia.fastbrowser.FastApp;

public class AppUtils {

  /** An address (with a scheme, or a host with a dot and no spaces) as a URL; other words as the chosen engine's results. */
  public static String getStringUrl(String text) {
    text = text.trim();
    if (text.matches("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+")) {
      return text;
    }
    if (text.contains(".") && !text.contains(" ")) {
      return "http://" + text;
    }
    String[] engines = FastApp.getInstance().getResources().getStringArray(R.array.setting_search_url);
    // The saved engine index picks an entry of setting_search_url; the default 0 picks the first.
    return engines[SPUtils.getInt("setting_engine_type", 0)] + Uri.encode(text);
  }

  /** The view springs into place from a little above. */
  public static SpringAnimation createSpringAnimation(View view, Property<View, Float> property) {
    // Sets the start position only; the animation is returned unstarted, so the caller must start
    // it.
    property.set(view, -100f);
    return new SpringAnimation(view, property, 0);
  }
}
