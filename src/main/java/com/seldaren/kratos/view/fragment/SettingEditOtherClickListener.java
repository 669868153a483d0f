package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to onSaveClick, not onCancelClick, so keep it on the view it was meant for.
 */
final class SettingEditOtherClickListener implements View.OnClickListener {
  private final SettingEditFragment fragment;

  private SettingEditOtherClickListener(SettingEditFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SettingEditFragment fragment) {
    return new SettingEditOtherClickListener(fragment);
  }

  private static View.OnClickListener newInstance(SettingEditFragment fragment) {
    return new SettingEditOtherClickListener(fragment);
  }

  /**
   * The captured fragment and the clicked view go through unchanged.
   */
  @Override public void onClick(View p0) {
    fragment.onSaveClick(p0);
  }
}
