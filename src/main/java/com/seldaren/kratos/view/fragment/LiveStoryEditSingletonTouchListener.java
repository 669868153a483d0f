/*
 * A stateless touch listener that forwards each view and event to the static
 * LiveStoryEditFragment.onSingletonTouch and returns its result; having no fields, one shared
 * instance from instance() serves every view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveStoryEditSingletonTouchListener implements View.OnTouchListener {
  private LiveStoryEditSingletonTouchListener() {
  }

  private static final LiveStoryEditSingletonTouchListener INSTANCE = new LiveStoryEditSingletonTouchListener();

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return LiveStoryEditFragment.onSingletonTouch(view, event);
  }

  public static View.OnTouchListener instance() {
    return INSTANCE;
  }
}
