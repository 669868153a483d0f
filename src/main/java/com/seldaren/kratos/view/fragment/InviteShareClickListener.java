/*
 * Forwards each click, with the clicked view, to onShareImageClick on the InviteFragment given to
 * create; it keeps no other state.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class InviteShareClickListener implements View.OnClickListener {
  private final InviteFragment fragment;

  private InviteShareClickListener(InviteFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InviteFragment fragment) {
    return new InviteShareClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onShareImageClick(view);
  }
}
