/*
 * Routes a view's clicks to AvatarFragment.onAvatarPickClicked; the private constructor leaves
 * create as the only way to build one, and each call returns a new instance.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks to onAvatarPickClicked and holds the fragment for as long as the view keeps this
 * listener.
 */
final class AvatarFragmentClickListener3 implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarFragmentClickListener3(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onAvatarPickClicked(view);
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarFragmentClickListener3(fragment);
  }
}
