/*
 * Relays a View click to AvatarFragment.onSettingButtonClicked with the clicked view; it is built
 * only through create, since the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to AvatarFragment.onSettingButtonClicked. Each instance holds one fragment, so it
 * cannot be shared across fragments.
 */
final class AvatarSettingButtonClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarSettingButtonClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSettingButtonClicked(view);
  }

  /**
   * Returns a new listener on each call; the fragment is stored as given, and nothing checks it
   * until a click reaches it.
   */
  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarSettingButtonClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarSettingButtonClickListener(fragment);
  }
}
