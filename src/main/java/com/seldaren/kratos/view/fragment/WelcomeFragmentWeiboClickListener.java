/*
 * Turns clicks into calls of onWeiboClick on the WelcomeFragment given to create, handing over the
 * clicked view; the fragment reference is fixed once the listener exists.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class WelcomeFragmentWeiboClickListener implements View.OnClickListener {
  private final WelcomeFragment fragment;

  private WelcomeFragmentWeiboClickListener(WelcomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onWeiboClick( view);
  }

  public static View.OnClickListener create(WelcomeFragment fragment) {
      return  new WelcomeFragmentWeiboClickListener(fragment);
  }

  private static View.OnClickListener newListener(WelcomeFragment fragment) {
      return  new WelcomeFragmentWeiboClickListener(fragment);
  }
}
