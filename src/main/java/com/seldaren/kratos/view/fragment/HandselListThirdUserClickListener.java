/*
 * Turns a view click into a call of onThirdUserClick on the fragment; the user fixed at create
 * time comes first in that call, followed by the clicked view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.HandselUser;

/**
 * Holds one HandselUser from creation on. A click hands that user, with the view, to
 * onThirdUserClick.
 */
final class HandselListThirdUserClickListener implements View.OnClickListener {
  /**
   * Held strongly, so the fragment stays reachable while a view keeps this listener.
   */
  private final HandselListFragment fragment;

  /**
   * Not checked for null; whatever create received reaches onThirdUserClick as it is.
   */
  private final HandselUser user;

  private HandselListThirdUserClickListener(HandselListFragment fragment, HandselUser user) {
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onClick(View view) {
    fragment.onThirdUserClick(user, view);
  }

  /**
   * The user is fixed for the listener's lifetime, so a listener for another user needs a new
   * call.
   */
  public static View.OnClickListener create(HandselListFragment fragment, HandselUser user) {
    return new HandselListThirdUserClickListener(fragment, user);
  }

  private static View.OnClickListener newListener(HandselListFragment fragment, HandselUser user) {
    return new HandselListThirdUserClickListener(fragment, user);
  }
}
