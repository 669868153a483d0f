/*
 * Sends clicks to SexEditFragment.onFemaleClick, passing the clicked view, on the fragment
 * captured by create.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class SexEditFemaleClickListener implements View.OnClickListener {
  private final SexEditFragment fragment;

  private SexEditFemaleClickListener(SexEditFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new listener. Keep it apart from the male, back and save listeners, which
   * call other handlers.
   */
  public static View.OnClickListener create(SexEditFragment fragment) {
    return new SexEditFemaleClickListener(fragment);
  }

  private static View.OnClickListener newInstance(SexEditFragment fragment) {
    return new SexEditFemaleClickListener(fragment);
  }

  @Override public void onClick(View p0) {
    fragment.onFemaleClick(p0);
  }
}
