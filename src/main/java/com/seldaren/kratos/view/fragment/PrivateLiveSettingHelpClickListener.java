/*
 * Adapts PrivateLiveSettingFragment's onHelpClick to View.OnClickListener; the private constructor
 * leaves the static create as the way to obtain one.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click to the fragment's onHelpClick, holding the fragment while the view keeps this
 * listener.
 */
final class PrivateLiveSettingHelpClickListener implements View.OnClickListener {
  private final PrivateLiveSettingFragment fragment;

  private PrivateLiveSettingHelpClickListener(PrivateLiveSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onHelpClick(view);
  }

  /**
   * Returns the interface type, so the fragment cannot be reached through the returned listener;
   * each call makes a new one.
   */
  public static View.OnClickListener create(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingHelpClickListener(fragment);
  }

  private static View.OnClickListener createPrivate(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingHelpClickListener(fragment);
  }
}
