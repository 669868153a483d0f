/*
 * One shared instance with no state serves all views and forwards every touch to the static
 * OtherUserProfileFragment.handleTouch. It returns that method's boolean, so a true result marks
 * the event as consumed.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;


final class OtherUserProfileFragmentTouchListener implements View.OnTouchListener {
  private static final OtherUserProfileFragmentTouchListener instance = new OtherUserProfileFragmentTouchListener();

  private OtherUserProfileFragmentTouchListener() {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return OtherUserProfileFragment.handleTouch(view, event);
  }

  public static View.OnTouchListener getInstance() {
    return instance;
  }
}
