package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touches to onFirstTouch. Its return value decides whether Android treats the event as
 * consumed.
 */
final class LiveStoryEditFirstTouchListener implements View.OnTouchListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditFirstTouchListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.onFirstTouch(view, event);
  }

  public static View.OnTouchListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditFirstTouchListener(fragment);
  }
}
