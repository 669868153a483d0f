package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Clicks go to onBackClickPrivate; keep it distinct from the male, female and save listeners.
 */
final class SexEditClickListener implements View.OnClickListener {
  private final SexEditFragment fragment;

  private SexEditClickListener(SexEditFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SexEditFragment fragment) {
    return new SexEditClickListener(fragment);
  }

  private static View.OnClickListener newInstance(SexEditFragment fragment) {
    return new SexEditClickListener(fragment);
  }

  /**
   * Fragment and clicked view go through unchanged.
   */
  @Override public void onClick(View p0) {
    fragment.onBackClickPrivate(p0);
  }
}
