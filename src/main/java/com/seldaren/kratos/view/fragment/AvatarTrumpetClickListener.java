/*
 * Relays a View click to AvatarFragment.onTrumpetClicked with the clicked view; the private
 * constructor leaves create as the only entry from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to AvatarFragment.onTrumpetClicked. Each instance holds one fragment, so it cannot
 * be shared across fragments.
 */
final class AvatarTrumpetClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarTrumpetClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed through unchanged, so one instance set on several views still
    // lets the fragment tell them apart.
    fragment.onTrumpetClicked(view);
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarTrumpetClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarTrumpetClickListener(fragment);
  }
}
