/*
 * Turns touches on a view into calls to a LiveStoryEditFragment's onEditAreaTouch and returns the
 * fragment's boolean unchanged; under Android's touch contract, true consumes the event.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveStoryEditAreaTouchListener implements View.OnTouchListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditAreaTouchListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.onEditAreaTouch(view, event);
  }

  public static View.OnTouchListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditAreaTouchListener(fragment);
  }
}
