/*
 * Forwards each click, with the clicked view, to onBackClick on the InviteFragment captured by
 * create; one instance serves one fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class InviteBackClickListener implements View.OnClickListener {
  private final InviteFragment fragment;

  private InviteBackClickListener(InviteFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InviteFragment fragment) {
    return new InviteBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
