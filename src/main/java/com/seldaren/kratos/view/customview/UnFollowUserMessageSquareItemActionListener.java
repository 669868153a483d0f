/*
 * Click listener tied to one MessageSquare: a tap calls UnFollowUserMessageSquareItemView.openChat
 * with that square and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.MessageSquare;

final class UnFollowUserMessageSquareItemActionListener implements View.OnClickListener {
  private final UnFollowUserMessageSquareItemView view;

  private final MessageSquare square;

  private UnFollowUserMessageSquareItemActionListener(UnFollowUserMessageSquareItemView view,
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
    return new UnFollowUserMessageSquareItemActionListener(view, square);
  }

  @Override
  public void onClick(View v) {
    // Pairs with UnFollowUserMessageSquareItemClickListener for the same view, which sends the
    // same square to onAvatarClick instead; the two differ only in the method they call.
    this.view.openChat(this.square, v);
  }
}
