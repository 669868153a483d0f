/*
 * One stateless shared instance routes each touch to the static
 * UnFollowSessionListFragment.consumeTouch and returns its boolean, which tells Android whether
 * the touch was consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class UnFollowSessionListTouchListener implements View.OnTouchListener {
  private static final UnFollowSessionListTouchListener INSTANCE = new UnFollowSessionListTouchListener();

  private UnFollowSessionListTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return UnFollowSessionListFragment.consumeTouch(view, motionEvent);
  }
}
