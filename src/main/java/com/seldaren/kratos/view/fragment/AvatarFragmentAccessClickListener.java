/*
 * Turns a click on any view into a call to the static AvatarFragment.handleViewClick, passing the
 * fragment captured at creation along with the clicked view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class AvatarFragmentAccessClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarFragmentAccessClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarFragmentAccessClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarFragmentAccessClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The static handler receives the fragment explicitly, so this listener works only for that
    // one instance.
    AvatarFragment.handleViewClick(this.fragment, view);
  }
}
