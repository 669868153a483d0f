/*
 * Forwards a click to the AvatarFragment it was built with, passing the clicked view to that
 * fragment's avatar-pick handler.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class AvatarClickListener5 implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarClickListener5(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call builds a new listener that holds the given fragment for as long as the listener
   * lives.
   */
  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarClickListener5(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarClickListener5(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onAvatarPickClicked(view);
  }
}
