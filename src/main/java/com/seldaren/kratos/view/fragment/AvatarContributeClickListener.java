/*
 * Adapts AvatarFragment.onContributeClicked to View.OnClickListener; since the constructor is
 * private, other code gets instances only through create, and each keeps a fixed reference to the
 * fragment it was created with.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Every click goes to onContributeClicked with the clicked view, whichever view the listener is
 * attached to.
 */
final class AvatarContributeClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarContributeClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarContributeClickListener(fragment);
  }

  private static View.OnClickListener createCopy(AvatarFragment fragment) {
    return new AvatarContributeClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onContributeClicked(view);
  }
}
