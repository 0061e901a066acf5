/*
 * Redraws when the pager selects a page, through the listener added in setViewPager.
 */
package com.quavinia.fastbrowser.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** One dot a page of the pager given to setViewPager, the current page's filled. */
public class CirclePageIndicator extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ViewPager viewPager;

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Adds a listener on each call, so calling it twice for one pager registers two.
   */
  public void setViewPager(ViewPager view) {
    viewPager = view;
    view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        invalidate();
      }
    });
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Nothing is drawn until a pager with an adapter is set.
    if (viewPager == null || viewPager.getAdapter() == null) {
      return;
    }
    int count = viewPager.getAdapter().getCount();
    // The radius is a quarter of the height, and centers are four radii apart. For example, height
    // 40, width 200 and three pages give radius 10, first x = (200 - 2*40)/2 = 60, and centers at
    // 60, 100 and 140.
    float radius = getHeight() / 4f;
    float x = (getWidth() - (count - 1) * radius * 4) / 2;
    for (int i = 0; i < count; i++, x += radius * 4) {
      paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
      canvas.drawCircle(x, getHeight() / 2f, radius, paint);
    }
  }
}
