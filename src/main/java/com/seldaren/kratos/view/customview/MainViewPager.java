/*
 * Adds no behaviour of its own: both constructors pass straight to FixedViewPager, so every touch
 * and paging rule comes from that class.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of the live screen that swipes between rooms; touches inside the room's own views
 * can raise the same pointer-index error as zoomable pictures, so it is a FixedViewPager.
 */
public class MainViewPager extends FixedViewPager {
  public MainViewPager(Context context) {
    super(context);
  }

  public MainViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
