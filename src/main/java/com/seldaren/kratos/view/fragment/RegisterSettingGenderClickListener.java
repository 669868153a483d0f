/*
 * Forwards a click to the register setting fragment's onSureClick, passing the clicked view along.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class RegisterSettingGenderClickListener implements View.OnClickListener {
  private final RegisterSettingFragment fragment;

  private RegisterSettingGenderClickListener(RegisterSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.onSureClick(v);
  }

  /**
   * Each call builds a separate listener that keeps a reference to the given fragment for as long
   * as the view holds it.
   */
  public static View.OnClickListener create(RegisterSettingFragment fragment) {
    return new RegisterSettingGenderClickListener(fragment);
  }

  private static View.OnClickListener newInstance(RegisterSettingFragment fragment) {
    return new RegisterSettingGenderClickListener(fragment);
  }
}
