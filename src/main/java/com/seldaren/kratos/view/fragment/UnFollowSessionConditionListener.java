/*
 * Answers back presses for the UnFollowSessionListFragment given to create by returning its
 * dismissIfFromLive result.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

final class UnFollowSessionConditionListener implements BackPressListener {
  private final UnFollowSessionListFragment fragment;

  private UnFollowSessionConditionListener(UnFollowSessionListFragment fragment) {
    this.fragment = fragment;
  }

  public static BackPressListener create(UnFollowSessionListFragment fragment) {
    return new UnFollowSessionConditionListener(fragment);
  }

  private static BackPressListener createHelper(UnFollowSessionListFragment fragment) {
    return new UnFollowSessionConditionListener(fragment);
  }

  @Override
  public boolean onBackPressed() {
    // No state is kept here, so each back press asks the fragment anew.
    return fragment.dismissIfFromLive();
  }
}
