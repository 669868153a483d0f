/*
 * Forwards every click on its view to onQqClick of the WelcomeFragment it was created for, passing
 * the clicked view; instances come from the static create factory.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class WelcomeFragmentQqClickListener implements View.OnClickListener {
  private final WelcomeFragment fragment;

  private WelcomeFragmentQqClickListener(WelcomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onQqClick( view);
  }

  public static View.OnClickListener create(WelcomeFragment fragment) {
      return  new WelcomeFragmentQqClickListener(fragment);
  }

  private static View.OnClickListener newListener(WelcomeFragment fragment) {
      return  new WelcomeFragmentQqClickListener(fragment);
  }
}
