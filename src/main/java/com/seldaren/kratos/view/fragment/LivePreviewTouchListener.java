/*
 * Holds a single stateless touch listener whose onTouch defers wholly to the static
 * LivePreviewFragment.handleTouch; its boolean tells Android whether the event was consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LivePreviewTouchListener implements View.OnTouchListener {
  private static final LivePreviewTouchListener INSTANCE = new LivePreviewTouchListener();

  private LivePreviewTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return LivePreviewFragment.handleTouch(view, event);
  }
}
