/*
 * Implements DoodleView1's DoodleTouchListener by passing each MotionEvent to a
 * LiveStoryEditFragment's onDoodleTouch. Unlike View.OnTouchListener, this callback returns
 * nothing, so the listener reports nothing back to DoodleView1 about the event.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;

import com.seldaren.kratos.view.customview.DoodleView1;

final class LiveStoryEditDoodleTouchListener implements DoodleView1.DoodleTouchListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditDoodleTouchListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTouch(MotionEvent event) {
    fragment.onDoodleTouch(event);
  }

  public static DoodleView1.DoodleTouchListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditDoodleTouchListener(fragment);
  }
}
