/*
 * Wraps both of ViewPager's touch entry points so an IllegalArgumentException from them is
 * swallowed without logging; everything else goes straight to ViewPager.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable pictures: the pointer-index error that a pinch on a child can raise
 * in ViewPager's touch handling is dropped instead of crashing.
 */
public class FixedViewPager extends ViewPager {
  public FixedViewPager(Context context) {
    super(context);
  }

  public FixedViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    try {
      return super.onTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      // On the error, the event counts as not consumed.
      return false;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      // On the error, the event is left to the child instead of being intercepted.
      return false;
    }
  }
}
