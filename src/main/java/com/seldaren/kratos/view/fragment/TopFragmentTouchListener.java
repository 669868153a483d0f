/*
 * A single shared instance forwards every touch to the static TopFragment.consumeTouch; the
 * boolean it returns decides whether the event counts as consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TopFragmentTouchListener implements View.OnTouchListener {
  private static final TopFragmentTouchListener INSTANCE = new TopFragmentTouchListener();

  private TopFragmentTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return TopFragment.consumeTouch(view, motionEvent);
  }
}
