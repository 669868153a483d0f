package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks to InviteFragment.access$4000, passing the fragment and the clicked view.
 */
final class InviteAccessClickListener implements View.OnClickListener {
  private final InviteFragment fragment;

  private InviteAccessClickListener(InviteFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InviteFragment fragment) {
    return new InviteAccessClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onWechatInviteClick(view);
  }
}
