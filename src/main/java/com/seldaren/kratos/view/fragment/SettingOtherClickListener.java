/*
 * Captures a SettingFragment so that clicks on the view the listener is attached to reach the
 * fragment's header handler, together with the clicked view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Clicks go to onHeaderClick, not onBackClick, so it is not interchangeable with
 * SettingClickListener.
 */
final class SettingOtherClickListener implements View.OnClickListener {
  private final SettingFragment fragment;

  private SettingOtherClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so callers go through here. Each call returns a new listener for
   * the given fragment.
   */
  public static View.OnClickListener create(SettingFragment fragment) {
    return new SettingOtherClickListener(fragment);
  }

  private static View.OnClickListener newInstance(SettingFragment fragment) {
    return new SettingOtherClickListener(fragment);
  }

  @Override public void onClick(View p0) {
    fragment.onHeaderClick(p0);
  }
}
