/*
 * BottomTipLayout attaches this to the first of exactly three tips, so a tap there selects index
 * 0.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Routes each click to onLeftLayoutTapped on the captured layout, passing the clicked view.
 */
final class BottomTipLeftClickListener implements View.OnClickListener {
  private final BottomTipLayout layout;

  private BottomTipLeftClickListener(BottomTipLayout layout) {
    this.layout = layout;
  }

  @Override public void onClick(View v) {
    layout.onLeftLayoutTapped(v);
  }

  /**
   * Each call builds a new listener bound to layout.
   */
  public static View.OnClickListener create(BottomTipLayout layout) {
    return new BottomTipLeftClickListener(layout);
  }
}
