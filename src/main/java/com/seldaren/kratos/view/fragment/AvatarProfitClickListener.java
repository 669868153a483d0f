/*
 * Turns a click on a view into AvatarFragment.onProfitClicked; the private constructor means the
 * static create is the only way in from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's onProfitClicked and passes the view through.
 */
final class AvatarProfitClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarProfitClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The fragment is not checked for null, so a null passed to create throws here on the first
    // click.
    fragment.onProfitClicked(view);
  }

  /**
   * Each call returns a new listener tied to the given fragment.
   */
  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarProfitClickListener(fragment);
  }

  private static View.OnClickListener newListener(AvatarFragment fragment) {
    return new AvatarProfitClickListener(fragment);
  }
}
