package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes clicks, with the clicked view, to InviteFragment.onWechatInviteClick of the captured fragment.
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
