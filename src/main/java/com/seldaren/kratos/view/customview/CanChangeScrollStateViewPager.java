/*
 * Lets a flag turn off touch paging while setCurrentItem keeps working.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; pages can still be changed from code.
 */
public class CanChangeScrollStateViewPager extends ViewPager {
  private boolean canScroll = true;

  public CanChangeScrollStateViewPager(Context context) {
    super(context);
  }

  public CanChangeScrollStateViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCanScroll(boolean canScroll) {
    this.canScroll = canScroll;
  }

  /**
   * When scrolling is off, the pager neither handles nor intercepts touches, so they still reach
   * its children; super is not called at all.
   */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return canScroll && super.onTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return canScroll && super.onInterceptTouchEvent(ev);
  }
}
