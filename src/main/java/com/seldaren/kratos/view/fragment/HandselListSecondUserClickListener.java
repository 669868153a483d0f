/*
 * Turns a view click into a call of onSecondUserClick on the fragment; the user fixed at create
 * time comes first in that call, followed by the clicked view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.HandselUser;

/**
 * Holds one HandselUser from creation on. A click reports that user, with the view, to
 * onSecondUserClick.
 */
final class HandselListSecondUserClickListener implements View.OnClickListener {
  /**
   * Held strongly, so the fragment stays reachable while a view keeps this listener.
   */
  private final HandselListFragment fragment;

  /**
   * Not checked for null; whatever create received reaches onSecondUserClick as it is.
   */
  private final HandselUser user;

  private HandselListSecondUserClickListener(HandselListFragment fragment, HandselUser user) {
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onClick(View view) {
    fragment.onSecondUserClick(user, view);
  }

  /**
   * The user is fixed for the listener's lifetime, so a listener for another user needs a new
   * call.
   */
  public static View.OnClickListener create(HandselListFragment fragment, HandselUser user) {
    return new HandselListSecondUserClickListener(fragment, user);
  }

  private static View.OnClickListener newListener(HandselListFragment fragment, HandselUser user) {
    return new HandselListSecondUserClickListener(fragment, user);
  }
}
