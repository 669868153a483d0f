/*
 * Shared stateless View.OnTouchListener whose touch handling and return value come entirely from
 * the static SessionListFragment.consumeTouch.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class SessionListTouchListener implements View.OnTouchListener {

  private static final SessionListTouchListener INSTANCE = new SessionListTouchListener();

  private SessionListTouchListener() {}

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override public boolean onTouch(View v, MotionEvent ev) {
    return SessionListFragment.consumeTouch(v, ev);
  }
}
