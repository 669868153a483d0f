/*
 * Bridges View clicks to AvatarFragment.onFollowLayoutClicked; the public create factory builds
 * instances through the private constructor, which stores the fragment in a final field used by
 * every later click.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onFollowLayoutClicked of the fragment it was created for.
 */
final class AvatarFollowLayoutClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarFollowLayoutClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarFollowLayoutClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarFollowLayoutClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The fragment reference is fixed at creation, so each fragment instance needs its own
    // listener.
    fragment.onFollowLayoutClicked(view);
  }
}
