/*
 * Click listener tied to one WelcomeFragment that passes each click, with the clicked view, to its
 * onPhoneClick; create is the way to obtain one, since the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class WelcomeFragmentPhoneClickListener implements View.OnClickListener {
  private final WelcomeFragment fragment;

  private WelcomeFragmentPhoneClickListener(WelcomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onPhoneClick( view);
  }

  public static View.OnClickListener create(WelcomeFragment fragment) {
      return  new WelcomeFragmentPhoneClickListener(fragment);
  }

  private static View.OnClickListener newListener(WelcomeFragment fragment) {
      return  new WelcomeFragmentPhoneClickListener(fragment);
  }
}
