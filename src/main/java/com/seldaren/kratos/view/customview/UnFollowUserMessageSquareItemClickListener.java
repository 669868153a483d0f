/*
 * Click listener tied to one MessageSquare: a tap calls
 * UnFollowUserMessageSquareItemView.onAvatarClick with that square and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.MessageSquare;

final class UnFollowUserMessageSquareItemClickListener implements View.OnClickListener {
  private final UnFollowUserMessageSquareItemView view;

  private final MessageSquare square;

  private UnFollowUserMessageSquareItemClickListener(UnFollowUserMessageSquareItemView view,
      MessageSquare square) {
    this.view = view;
    this.square = square;
  }

  public static View.OnClickListener of(UnFollowUserMessageSquareItemView view,
      MessageSquare square) {
    return create(view, square);
  }

  private static View.OnClickListener create(UnFollowUserMessageSquareItemView view,
      MessageSquare square) {
    return new UnFollowUserMessageSquareItemClickListener(view, square);
  }

  @Override
  public void onClick(View v) {
    // square is final, so a recycled item needs a new listener for its new message, or the tap
    // reports the old one.
    this.view.onAvatarClick(this.square, v);
  }
}
