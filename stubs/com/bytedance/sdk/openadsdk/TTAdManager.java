/*
 * Stand-in for the ad SDK's manager, an ad service that is not rebuilt here:
 * only the member that the app calls, doing nothing.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

  public void requestPermissionIfNecessary(Context context) {
  }
}
