/*
 * BottomTipLayout attaches this to the last of exactly three tips, so a tap there selects index 2.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Routes each click to onRightLayoutTapped on the captured layout, passing the clicked view.
 */
final class BottomTipRightClickListener implements View.OnClickListener {
  private final BottomTipLayout layout;

  private BottomTipRightClickListener(BottomTipLayout layout) {
    this.layout = layout;
  }

  @Override public void onClick(View v) {
    layout.onRightLayoutTapped(v);
  }

  /**
   * Each call builds a new listener bound to layout.
   */
  public static View.OnClickListener create(BottomTipLayout layout) {
    return new BottomTipRightClickListener(layout);
  }
}
