/*
 * Hands every touch on the view it is set on to the static PopularUsersFragment.consumeTouch. One
 * shared instance with no state serves every view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class PopularUsersTouchListener implements View.OnTouchListener {
  private static final PopularUsersTouchListener instance = new PopularUsersTouchListener();

  private PopularUsersTouchListener() {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // A true result tells Android the touch was handled, so the view's own touch handling does not
    // run for it.
    return PopularUsersFragment.consumeTouch(view, event);
  }

  public static View.OnTouchListener getInstance() {
    return instance;
  }
}
