/*
 * Provides one shared, stateless View.OnTouchListener. getInstance() always returns the same
 * object, created when the class loads, so attaching it to many views allocates nothing new.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ChatDetailFragmentSingletonTouchListener implements View.OnTouchListener {
  private static final ChatDetailFragmentSingletonTouchListener instance = new ChatDetailFragmentSingletonTouchListener();

  private ChatDetailFragmentSingletonTouchListener() {}

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Consumes every touch, so nothing under the view receives it.
    return true;
  }

  public static View.OnTouchListener getInstance() {
    return instance;
  }
}
