/*
 * Sends clicks to SexEditFragment.onMaleClick, passing the clicked view, on the fragment captured
 * by create.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class SexEditMaleClickListener implements View.OnClickListener {
  private final SexEditFragment fragment;

  private SexEditMaleClickListener(SexEditFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new listener bound to the given fragment.
   */
  public static View.OnClickListener create(SexEditFragment fragment) {
    return new SexEditMaleClickListener(fragment);
  }

  private static View.OnClickListener newInstance(SexEditFragment fragment) {
    return new SexEditMaleClickListener(fragment);
  }

  @Override public void onClick(View p0) {
    fragment.onMaleClick(p0);
  }
}
