/*
 * Back-press hook for a LiveEndFragment that returns whatever its onBackPressed returns; each
 * listener keeps a strong reference to the fragment it was created for.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

final class LiveEndLeaveCondition implements BackPressListener {
  private final LiveEndFragment fragment;

  private LiveEndLeaveCondition(LiveEndFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onBackPressed() {
    return fragment.onBackPressed();
  }

  public static BackPressListener create(LiveEndFragment fragment) {
    return new LiveEndLeaveCondition(fragment);
  }
}
