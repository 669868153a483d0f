/*
 * Sends touch events to the static LiveStoryEditFragment.onStaticTouch and returns its boolean
 * unchanged; it holds no state, so it is kept as one INSTANCE that instance() returns to every
 * caller.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveStoryEditStaticTouchListener implements View.OnTouchListener {
  private LiveStoryEditStaticTouchListener() {
  }

  private static final LiveStoryEditStaticTouchListener INSTANCE = new LiveStoryEditStaticTouchListener();

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return LiveStoryEditFragment.onStaticTouch(view, event);
  }

  public static View.OnTouchListener instance() {
    return INSTANCE;
  }
}
