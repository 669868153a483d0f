/*
 * BottomTipLayout attaches this to the middle tip when exactly three tips are set, so a tap there
 * selects index 1.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Routes each click to onCenterLayoutTapped on the captured layout, passing the clicked view.
 */
final class BottomTipCenterClickListener implements View.OnClickListener {
  private final BottomTipLayout layout;

  private BottomTipCenterClickListener(BottomTipLayout layout) {
    this.layout = layout;
  }

  @Override public void onClick(View v) {
    layout.onCenterLayoutTapped(v);
  }

  /**
   * Each call builds a new listener bound to layout.
   */
  public static View.OnClickListener create(BottomTipLayout layout) {
    return new BottomTipCenterClickListener(layout);
  }
}
