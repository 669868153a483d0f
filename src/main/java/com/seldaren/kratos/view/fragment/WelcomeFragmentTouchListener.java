/*
 * Holds no state, so one shared instance serves every view; each touch goes to the static
 * WelcomeFragment.consumeTouch, whose result tells Android whether the event was consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class WelcomeFragmentTouchListener implements View.OnTouchListener {
  private final static WelcomeFragmentTouchListener INSTANCE = new WelcomeFragmentTouchListener();

  private WelcomeFragmentTouchListener() {
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return WelcomeFragment.consumeTouch(view, event);
  }
}
