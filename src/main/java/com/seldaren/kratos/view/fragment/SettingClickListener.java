/*
 * Routes a click on whatever view it is set on to SettingFragment.onBackClick, passing the clicked
 * view along.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class SettingClickListener implements View.OnClickListener {
  private final SettingFragment fragment;

  private SettingClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new listener bound to the given fragment.
   */
  public static View.OnClickListener create(SettingFragment fragment) {
    return new SettingClickListener(fragment);
  }

  private static View.OnClickListener newInstance(SettingFragment fragment) {
    return new SettingClickListener(fragment);
  }

  @Override public void onClick(View p0) {
    fragment.onBackClick(p0);
  }
}
