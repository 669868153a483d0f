/*
 * Adapts the friend adapter's action callback to InviteFragment.openFriendDetail, passing the
 * action code and the friend item through unchanged; the fragment given to create is its only
 * state.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.InviteFriend;
import com.seldaren.kratos.view.adapter.InviteFriendAdapter.OnInviteActionListener;

final class InviteFriendItemListener implements OnInviteActionListener {
  private final InviteFragment fragment;

  private InviteFriendItemListener(InviteFragment fragment) {
    this.fragment = fragment;
  }

  public static OnInviteActionListener create(InviteFragment fragment) {
    return new InviteFriendItemListener(fragment);
  }

  @Override
  public void onFriendAction(int action, InviteFriend item) {
    fragment.openFriendDetail(action, item);
  }
}
