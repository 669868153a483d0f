/*
 * Supplies one shared, stateless touch listener that leaves every touch decision to the static
 * GroupFragment.consumeTouch, so the same instance can be set on any number of views.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class GroupFragmentTouchListener implements View.OnTouchListener {
  private static final GroupFragmentTouchListener INSTANCE = new GroupFragmentTouchListener();

  private GroupFragmentTouchListener() {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Returning true tells Android the event is consumed; that choice belongs to consumeTouch
    // alone.
    return GroupFragment.consumeTouch(view, event);
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }
}
