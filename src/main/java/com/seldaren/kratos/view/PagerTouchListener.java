/*
 * Sends touch events from a view to LoopViewPager.handleTouch, whose return value decides whether
 * the event is consumed; create wraps a given pager in a new listener.
 */
package com.seldaren.kratos.view;

import android.view.MotionEvent;
import android.view.View;

final class PagerTouchListener implements android.view.View.OnTouchListener {
  private final LoopViewPager pager;

  private PagerTouchListener(LoopViewPager pager) {
    this.pager = pager;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return pager.handleTouch(view, event);
  }

  public static android.view.View.OnTouchListener create(LoopViewPager pager) {
    return new PagerTouchListener(pager);
  }

  private static android.view.View.OnTouchListener newInstance(LoopViewPager pager) {
    return new PagerTouchListener(pager);
  }
}
