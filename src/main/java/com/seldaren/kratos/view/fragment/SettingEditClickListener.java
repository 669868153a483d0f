/*
 * Lets a SettingEditFragment receive a view's clicks through a listener object that create builds
 * around the fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to onCancelClick; SettingEditOtherClickListener uses onSaveClick, so the two are
 * not interchangeable.
 */
final class SettingEditClickListener implements View.OnClickListener {
  private final SettingEditFragment fragment;

  private SettingEditClickListener(SettingEditFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this is the only public entry point. Each call returns a new
   * listener.
   */
  public static View.OnClickListener create(SettingEditFragment fragment) {
    return new SettingEditClickListener(fragment);
  }

  private static View.OnClickListener newInstance(SettingEditFragment fragment) {
    return new SettingEditClickListener(fragment);
  }

  @Override public void onClick(View p0) {
    fragment.onCancelClick(p0);
  }
}
