/*
 * Back-press hook that holds one LiveDetailListFragment; each back press is answered by its
 * handleBackPressed, and that boolean is returned as is.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

final class LiveDetailListCondition implements BackPressListener {
  private final LiveDetailListFragment fragment;

  private LiveDetailListCondition(LiveDetailListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onBackPressed() {
    return fragment.handleBackPressed();
  }

  public static BackPressListener create(LiveDetailListFragment fragment) {
    return new LiveDetailListCondition(fragment);
  }
}
