/*
 * Stateless touch listener, shared through getInstance, whose onTouch returns
 * DiscoverFragment.consumeTouchEvent's answer unchanged. Under the OnTouchListener contract, true
 * marks the event as consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class DiscoverFragmentTouchListener implements View.OnTouchListener {
  private DiscoverFragmentTouchListener() {
  }

  @Override
  public boolean onTouch(View arg0, MotionEvent arg1) {
    boolean __result = DiscoverFragment.consumeTouchEvent(arg0, arg1);
    return __result;
  }

  private static final DiscoverFragmentTouchListener instance = new DiscoverFragmentTouchListener();

  public static View.OnTouchListener getInstance() {
    return instance;
  }
}
