/*
 * Click listener for a ranking row: a tap calls TopNormalItemView.onUserClick with the TopUser
 * captured at creation and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.TopUser;

final class TopNormalItemClickListener implements View.OnClickListener {
  private final TopNormalItemView view;

  private final TopUser user;

  private TopNormalItemClickListener(TopNormalItemView view, TopUser user) {
    this.view = view;
    this.user = user;
  }

  public static View.OnClickListener of(TopNormalItemView view, TopUser user) {
    return create(view, user);
  }

  private static View.OnClickListener create(TopNormalItemView view, TopUser user) {
    return new TopNormalItemClickListener(view, user);
  }

  @Override
  public void onClick(View v) {
    // user is final, so a reused row needs a fresh listener, or taps report the earlier user.
    this.view.onUserClick(this.user, v);
  }
}
