/*
 * Turns a view click into a call of onBackClicked on the fragment given to create, passing the
 * clicked view through.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's onBackClicked and passes the clicked view through.
 */
final class GroupCessionBackClickListener implements View.OnClickListener {
  /**
   * Held strongly for the listener's lifetime, so the fragment stays reachable while a view keeps
   * this listener.
   */
  private final GroupCessionFragment fragment;

  private GroupCessionBackClickListener(GroupCessionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClicked(view);
  }

  /**
   * Each call returns a new listener tied to the given fragment.
   */
  public static View.OnClickListener create(GroupCessionFragment fragment) {
    return new GroupCessionBackClickListener(fragment);
  }

  private static View.OnClickListener newListener(GroupCessionFragment fragment) {
    return new GroupCessionBackClickListener(fragment);
  }
}
