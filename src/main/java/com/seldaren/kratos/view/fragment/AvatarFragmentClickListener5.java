package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click to AvatarFragment.onTrumpetClicked. The fragment is held for as long as the view
 * keeps this listener.
 */
final class AvatarFragmentClickListener5 implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarFragmentClickListener5(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onTrumpetClicked(view);
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarFragmentClickListener5(fragment);
  }

  private static View.OnClickListener createPrivate(AvatarFragment fragment) {
    return new AvatarFragmentClickListener5(fragment);
  }
}
