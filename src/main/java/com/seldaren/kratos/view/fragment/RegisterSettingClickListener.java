/*
 * Forwards a click to the register setting fragment's onHeadViewClick, passing the clicked view
 * along.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class RegisterSettingClickListener implements View.OnClickListener {
  private final RegisterSettingFragment fragment;

  private RegisterSettingClickListener(RegisterSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.onHeadViewClick(v);
  }

  /**
   * Each call builds a separate listener that keeps a reference to the given fragment for as long
   * as the view holds it.
   */
  public static View.OnClickListener create(RegisterSettingFragment fragment) {
    return new RegisterSettingClickListener(fragment);
  }

  private static View.OnClickListener newInstance(RegisterSettingFragment fragment) {
    return new RegisterSettingClickListener(fragment);
  }
}
