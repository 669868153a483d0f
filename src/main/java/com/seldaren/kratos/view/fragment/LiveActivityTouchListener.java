/*
 * Shares one stateless instance that hands every touch to the static
 * LiveActivityFragment.consumeTouch; its boolean result tells Android whether the event was
 * consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveActivityTouchListener implements View.OnTouchListener {
  private static final LiveActivityTouchListener INSTANCE = new LiveActivityTouchListener();

  private LiveActivityTouchListener() {
  }

  public static View.OnTouchListener instance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return LiveActivityFragment.consumeTouch(view, event);
  }
}
