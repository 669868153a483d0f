/*
 * Delegates each touch to the static BindPhoneFragment.consumeTouch, whose boolean tells Android
 * whether the event was consumed. The listener holds no state, so the one shared INSTANCE serves
 * every view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class BindPhoneFragmentTouchListener implements View.OnTouchListener {
  private static final BindPhoneFragmentTouchListener INSTANCE = new BindPhoneFragmentTouchListener();

  private BindPhoneFragmentTouchListener() {
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return BindPhoneFragment.consumeTouch(view, motionEvent);
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }
}
