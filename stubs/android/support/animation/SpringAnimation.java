/*
 * Stand-in for the support library's SpringAnimation, which no registry here serves: only the
 * members that the app calls. A damped spring, released at rest from the
 * property's present value, run on the platform's animators.
 */
package android.support.animation;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.Property;
import android.view.View;

public class SpringAnimation {

  public static final Property<View, Float> TRANSLATION_Y = View.TRANSLATION_Y;
  /** Per second: the spring's decay and its damped frequency (stiffness 200, damping ratio 0.5). */
  private static final double DECAY = 7.07;
  private static final double FREQUENCY = 12.25;

  private final ObjectAnimator animator;

  public SpringAnimation(View view, Property<View, Float> property, float finalPosition) {
    animator = ObjectAnimator.ofFloat(view, property, property.get(view), finalPosition);
    // This stub always runs for 1000 ms, while the library's SpringAnimation has no fixed duration
    // and runs until the spring settles.
    animator.setDuration(1000);
    animator.setInterpolator(new TimeInterpolator() {
      @Override
      public float getInterpolation(float t) {
        return (float) (1 - Math.exp(-DECAY * t) * (Math.cos(FREQUENCY * t) + DECAY / FREQUENCY * Math.sin(FREQUENCY * t)));
      }
    });
  }

  public void start() {
    animator.start();
  }
}
