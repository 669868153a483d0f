/*
 * Holds the same captured view, text and User as the action listener, but routes the click to the
 * item view's onItemClick, passing the clicked View as well.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.User;


final class FollowAndFansClickListener implements View.OnClickListener {
  private final FollowAndFansItemView view;

  private final String text;

  private final User user;

  private FollowAndFansClickListener(FollowAndFansItemView view, String text,
      User user) {
    this.view = view;
    this.text = text;
    this.user = user;
  }

  public static View.OnClickListener create(FollowAndFansItemView view, String text,
      User user) {
    return new FollowAndFansClickListener(view, text, user);
  }

  private static View.OnClickListener createCopy(FollowAndFansItemView view, String text,
      User user) {
    return new FollowAndFansClickListener(view, text, user);
  }

  @Override
  public void onClick(final View v) {
    // The captured fields are final, so the click always reports the user given to create,
    // whatever the view shows now.
    view.onItemClick(text, user, v);
  }
}
