/*
 * Routes touches on the colour touch area of LiveStoryEditFragment to onColorTouch; create is the
 * only way to build it.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touches to onColorTouch. Its return value decides whether Android treats the event as
 * consumed.
 */
final class LiveStoryEditColorTouchListener implements View.OnTouchListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditColorTouchListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // onColorTouch always returns true, so the area keeps the whole gesture and the picker sees
    // every move.
    return fragment.onColorTouch(view, event);
  }

  public static View.OnTouchListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditColorTouchListener(fragment);
  }
}
