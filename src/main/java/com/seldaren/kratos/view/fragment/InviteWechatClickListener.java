/*
 * Forwards each click, with the clicked view, to onWechatInviteClick on the InviteFragment given
 * to create; that fragment is its only state.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class InviteWechatClickListener implements View.OnClickListener {
  private final InviteFragment fragment;

  private InviteWechatClickListener(InviteFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InviteFragment fragment) {
    return new InviteWechatClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onWechatInviteClick(view);
  }
}
