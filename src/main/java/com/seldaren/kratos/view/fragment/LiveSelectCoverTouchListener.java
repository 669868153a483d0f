/*
 * Provides one shared touch listener with no state; each event goes to the static
 * LiveSelectCoverFragment.handleTouch, whose result signals whether the touch was consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveSelectCoverTouchListener implements View.OnTouchListener {
  private static final LiveSelectCoverTouchListener INSTANCE = new LiveSelectCoverTouchListener();

  private LiveSelectCoverTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return LiveSelectCoverFragment.handleTouch(view, event);
  }
}
