package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's onProfitClicked and passes the view through.
 */
final class AvatarFragmentClickListener2 implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarFragmentClickListener2(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onProfitClicked(view);
  }

  /**
   * Each call returns a new listener tied to the given fragment.
   */
  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarFragmentClickListener2(fragment);
  }

  private static View.OnClickListener newListener(AvatarFragment fragment) {
    return new AvatarFragmentClickListener2(fragment);
  }
}
