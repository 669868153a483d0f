/*
 * Forwards a click to the register setting fragment's onGenderClick, passing the clicked view
 * along.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class RegisterSettingBackClickListener implements View.OnClickListener {
  private final RegisterSettingFragment fragment;

  private RegisterSettingBackClickListener(RegisterSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.onGenderClick(v);
  }

  /**
   * Each call builds a separate listener that keeps a reference to the given fragment for as long
   * as the view holds it.
   */
  public static View.OnClickListener create(RegisterSettingFragment fragment) {
    return new RegisterSettingBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(RegisterSettingFragment fragment) {
    return new RegisterSettingBackClickListener(fragment);
  }
}
