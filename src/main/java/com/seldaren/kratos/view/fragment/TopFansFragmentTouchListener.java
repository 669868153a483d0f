/*
 * One shared, stateless instance sends every touch to the static TopFansFragment.consumeTouch and
 * returns its result, which tells Android whether the touch was consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TopFansFragmentTouchListener implements View.OnTouchListener {
  private static final TopFansFragmentTouchListener INSTANCE = new TopFansFragmentTouchListener();

  private TopFansFragmentTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return TopFansFragment.consumeTouch(view, motionEvent);
  }
}
