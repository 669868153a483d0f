/*
 * Registers itself as the ViewPager's page change listener, stores the page and scroll fraction
 * that each callback reports, and redraws the underline from them. Every callback is also passed
 * on to the one listener set through setOnPageChangeListener.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line under the tabs of a ViewPager, one page wide, that follows the pager as it scrolls.
 * The page change listener set here is told of the pager's changes too.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ViewPager viewPager;
  private ViewPager.OnPageChangeListener listener;
  private int currentPage;
  private float positionOffset;

  public UnderlinePageIndicator(Context context) {
    super(context);
    init();
  }

  public UnderlinePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public UnderlinePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    paint.setColor(Color.rgb(0xFF, 0x4F, 0x8B));
  }

  /**
   * The previous pager is detached first so it can no longer move the line; the argument must not
   * be null, and the line starts at the pager's current page.
   */
  public void setViewPager(ViewPager viewPager) {
    if (this.viewPager != null) {
      this.viewPager.removeOnPageChangeListener(this);
    }
    this.viewPager = viewPager;
    viewPager.addOnPageChangeListener(this);
    currentPage = viewPager.getCurrentItem();
    invalidate();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (viewPager == null || viewPager.getAdapter() == null) {
      return;
    }
    int count = viewPager.getAdapter().getCount();
    if (count == 0) {
      return;
    }
    // The width inside the padding is split evenly among pages and the line shifts by the
    // fractional offset: 300 px with 3 pages gives 100 px slots, and page 1 at offset 0.5 draws
    // from 150 to 250.
    float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
    float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
    canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    this.currentPage = position;
    this.positionOffset = positionOffset;
    invalidate();
    if (listener != null) {
      listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    // Mid-scroll the offset is non-zero and onPageScrolled already tracks the drag, so the
    // selected page only moves the line when no scroll is under way.
    if (positionOffset == 0f) {
      currentPage = position;
      invalidate();
    }
    if (listener != null) {
      listener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (listener != null) {
      listener.onPageScrollStateChanged(state);
    }
  }
}
