/*
 * Hands every touch on the views it is set on to the static TopGiftFragment.consumeTouch through
 * one shared instance, and returns that method's verdict on whether the event is consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TopGiftFragmentTouchListener implements View.OnTouchListener {
  private static final TopGiftFragmentTouchListener INSTANCE = new TopGiftFragmentTouchListener();

  private TopGiftFragmentTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return TopGiftFragment.consumeTouch(view, motionEvent);
  }
}
