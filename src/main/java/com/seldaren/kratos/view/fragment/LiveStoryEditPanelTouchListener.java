/*
 * Connects a view's touch events to a LiveStoryEditFragment's onEditPanelTouch and returns the
 * fragment's answer directly; under Android's rules, true consumes the event before the view's own
 * handling.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveStoryEditPanelTouchListener implements View.OnTouchListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditPanelTouchListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.onEditPanelTouch(view, event);
  }

  public static View.OnTouchListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditPanelTouchListener(fragment);
  }
}
