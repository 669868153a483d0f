/*
 * Forwards each click, with the clicked view, to onRulesClick on the InviteFragment given to
 * create; it keeps no other state.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class InviteRulesClickListener implements View.OnClickListener {
  private final InviteFragment fragment;

  private InviteRulesClickListener(InviteFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InviteFragment fragment) {
    return new InviteRulesClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onRulesClick(view);
  }
}
