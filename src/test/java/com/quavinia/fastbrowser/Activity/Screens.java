/*
 * Helpers for Robolectric UI tests: each action runs the main looper's queued work afterwards, so
 * its posted results are in place before the test checks them.
 */
package com.quavinia.fastbrowser.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

class Screens {

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void click(View view) {
    assertTrue(view.performClick());
    idle();
  }

  static void waitFor(BooleanSupplier done) throws InterruptedException {
    // At most 200 rounds of 25 ms, about 5 s, each one running the looper so that posted work can
    // finish before the check is tried again.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(25);
      idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
